/*
 * Shows the list of blocked users in a RecyclerView, each row with avatar, name, country and an
 * age text derived from the birthday, and lets the user drop one from the list. Row data comes
 * from the base adapter's mList. A remove tap takes the row out of the adapter at once; when a
 * presenter was supplied, it also asks the presenter to remove that user id from the block list
 * and shows a success toast.
 */
package com.cb.buzzugcui;

import app.action.Logger;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.cb.base.adapter.BaseRVAdapter;
import com.cb.base.adapter.SuperViewHolder;
import com.cb.ugc.BlackListPresenter;
import com.facebook.appevents.l_2;
import com.makeramen.roundedimageview.RoundedImageView;
import com.net.httpworker.entity.AnchorBean;

import image.ImageLoader;

public class BlackListAdapter extends BaseRVAdapter<AnchorBean> {

    /**
     * May be null, in which case removal only affects the local list and no toast is shown.
     */
    private BlackListPresenter presenter;

    public BlackListAdapter(Context context, BlackListPresenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_blacklist;
    }

    @Override
    public void onBindItemView(SuperViewHolder holder, int position) {
        RoundedImageView iv_avatar = (RoundedImageView) holder.getView(R.id.iv_avatar);
        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        RoundedImageView country_img = (RoundedImageView) holder.getView(R.id.country_img);
        TextView tv_country_name = (TextView) holder.getView(R.id.tv_country_name);
        View remove_btn = (AppCompatTextView) holder.getView(R.id.remove_btn);
        TextView tv_age = (AppCompatTextView) holder.getView(R.id.tv_age);
        AnchorBean anchorBean = mList.get(position);
        ImageLoader.load(mContext,anchorBean.getAvatar(), iv_avatar,R.drawable.shape_placeholder);
        ImageLoader.load(mContext,anchorBean.getCountry_icon(), country_img,R.drawable.shape_placeholder);
        // Location is optional on the bean, so a missing one yields an empty country label.
        tv_country_name.setText(anchorBean.getLocation() == null ? "" : anchorBean.getLocation().getCountry_name());
        tv_name.setText(anchorBean.getNickname());
        tv_age.setText(l_2.o(anchorBean.getBirthday()));

        remove_btn.setOnClickListener(v -> {
            // The row leaves the list before the presenter call is made, and this listener has no
            // rollback if that call fails.
            remove(position);
            if(presenter != null){
                // The numeric id is turned into a string by concatenation with an empty string.
                presenter.removeBlackList(anchorBean.getId()+"");
                Logger.getInstance().show(R.string.remove_blacklist_success);
            }
        });
    }

    @Override
    public void onItemViewClick(int position, AnchorBean anchorBean) {

    }
}

/*
 * Bottom dialog with conversation actions for one peer: delete, report, and block or unblock.
 * showDialog packs the peer id into a bundle that parseBundle reads back. initData asks UserModel
 * whether the peer is blocked and relabels the blacklist entry from the answer. Taps notify the
 * optional MoreChatListener, open dialogs through UGCServiceProvider or call UserModel, and then
 * close the dialog. The block field, written by the query callback and read by pullBlack, decides
 * which blacklist path runs.
 */
package com.cb.buzzimkit.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cb.base.dialog.BaseBottomDialog;
import com.cb.buzzimkit.R;
import com.cb.router.provider.UGCServiceProvider;
import com.net.httpworker.entity.Block;
import com.net.httpworker.model.UserModel;

public class MoreChatDialog extends BaseBottomDialog implements View.OnClickListener {
    private String peerId = "";
    private TextView addBlackTv;
    private UserModel userModel = new UserModel();

    @Override
    public void parseBundle(@Nullable Bundle bundle) {
        if (null != bundle) {
            // getString returns null when the key is absent, which replaces the empty default.
            peerId = bundle.getString("peerId");
        }
    }

    @Override
    public void initData() {
        userModel.isUserBlocked(peerId, new UserModel.BlockCallback() {
            @Override
            public void onResult(@Nullable Block block) {
                // A null result keeps the previous value, which is false unless set earlier, so
                // the label then reads add_to_blacklist.
                if (null != block) {
                    MoreChatDialog.this.block = block.block;
                }
                int titleRes = MoreChatDialog.this.block ? R.string.remove_blacklist : R.string.add_to_blacklist;
                // addBlackTv is assigned in initView, so this callback relies on initView having
                // run before the result arrives.
                addBlackTv.setText(titleRes);
            }
        });

    }

    @Override
    @NonNull
    public View getRootView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.dialog_chat_more_layout, container, false);
    }

    @Override
    public void initView(@NonNull View view) {
        view.findViewById(R.id.tv_delete).setOnClickListener(this);
        addBlackTv = view.findViewById(R.id.add_black);
        addBlackTv.setOnClickListener(this);
        view.findViewById(R.id.tv_report).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    public void showDialog(Context context, String peerId) {
        Bundle bundle = new Bundle();
        bundle.putString("peerId", peerId);
        showDialog(context, bundle);
    }

    /**
     * This field is optional; every use checks it for null first, so without a listener the
     * actions still run and the dialog still closes.
     */
    private MoreChatListener listener;
    private boolean block = false;

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.add_black){
            pullBlack();
        } else if (id == R.id.tv_delete) {
            if (null != listener) {
                listener.deleteConversation(peerId);
            }
            dismiss();
        } else if (id == R.id.tv_report) {
            if (null != listener) {
                listener.onReport();
            }
            // The listener is told first, then the report dialog opens with the fixed value 2 and
            // this peer's id.
            UGCServiceProvider.INSTANCE.showReportDialog(getContext(),2,peerId);
            dismiss();
        } else if (id == R.id.tv_cancel) {
            dismiss();
        }
    }

    private void pullBlack() {
        // When the peer is recorded as blocked, the request goes to UserModel.blockUser and the
        // returned state is forwarded to the listener. Otherwise the block dialog from
        // UGCServiceProvider takes over and this dialog closes at once.
        if (block){
            userModel.blockUser(peerId, new UserModel.BlockCallback() {
                @Override
                public void onResult(@Nullable Block block) {
                    if (null != block && null != listener) {
                        listener.onBlockChanged(peerId, block.block);
                    }
                    // The dialog closes here whether or not a result arrived, so a null result
                    // just closes it without notifying the listener.
                    dismissDialog();
                }
            });
        }else {
            UGCServiceProvider.INSTANCE.showBlockDialog(getContext(),peerId);
            dismissDialog();
        }
    }

    public interface MoreChatListener {
        void deleteConversation(String peerId);
        void onBlockChanged(String peerId,boolean blockChanged);
        void onReport();
    }

    public void setListener(MoreChatListener listener) {
        this.listener = listener;
    }
}

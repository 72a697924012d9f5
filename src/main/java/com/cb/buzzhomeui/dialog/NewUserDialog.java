/*
 * Center dialog shown to new users that lists up to three anchors from a SayHiData passed in the
 * arguments and offers a one-tap greeting. parseBundle reads the data, initView builds a
 * three-column grid and its adapter, and initData fills the adapter from that data. The adapter's
 * current list is the shared state: the greeting button sends one local text message per listed
 * anchor, reports the anchor ids to an optional SayHiListener, and closes the dialog. Each
 * analytics event carries the anchor ids read from the adapter at the time it fires.
 */
package com.cb.buzzhomeui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cb.base.dialog.BaseCenterDialog;
import com.cb.buzzhomeui.R;
import com.cb.buzzhomeui.adapter.NewUserAnchorAdapter;
import com.cb.buzzhomeui.fragment.HomeFragment;
import com.cb.report.AnalyticsReporter;
import com.cb.rtm.im.IMCore;
import com.cb.rtm.im.entity.Status;
import com.cb.rtm.im.entity.custom.TextMessage;
import com.cb.rtm.im.service.ConversationService;
import com.cb.rtm.im.service.MessageService;
import com.net.httpworker.entity.SayHiBean;
import com.net.httpworker.entity.SayHiData;

import analytics.EventReporter;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import user.UserManager;

import chat.ChatMessage;

public class NewUserDialog extends BaseCenterDialog {
    private RecyclerView recyclerView;
    private SayHiData anchorListData ;
    private NewUserAnchorAdapter newUserAnchorAdapter;
    private Boolean isNew;

    public void setOnSayHiListener(SayHiListener listener) {
        this.listener = listener;
    }

    private SayHiListener listener;



    /**
     * 获取列表里的anchorId
     */
    private List<Integer> getAnchorIdList() {
        // Builds the ids in adapter order. A null or empty list gives a new empty list, so callers
        // never receive null.
        if (newUserAnchorAdapter.getList() == null) {
            return new ArrayList<>();
        }
        List<SayHiBean> list = newUserAnchorAdapter.getList();
        if (list != null && list.size() > 0) {
            ArrayList<Integer> anchorIdList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                SayHiBean anchor = list.get(i);
                anchorIdList.add(anchor.getId());
            }
            return anchorIdList;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * For each listed anchor, this builds a TextMessage from that anchor's hi_text, addressed from
     * the current user to the anchor's id as a string. The message is inserted into local storage
     * and its conversation is added or updated. The click_sayhi event fires once after the loop,
     * and only if the list was non-empty.
     */
    private void sendPeerTxtMessage() {
        if (newUserAnchorAdapter.getList() == null) {
            return;
        }
        List<SayHiBean> list = newUserAnchorAdapter.getList();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                SayHiBean anchor = list.get(i);
                TextMessage customTextEntity = new TextMessage();
                customTextEntity.setMessage_content(list.get(i).getHi_text()); // 打招呼内容
                ChatMessage msg = IMCore.INSTANCE.getService(MessageService.class).generateIMMessage(UserManager.getInstance().getUserId(), anchor.getId() + "", customTextEntity);
                // The status is set to SUCCESS before insertion, so the stored message and
                // conversation record it as already sent.
                msg.status = Status.SUCCESS;
                IMCore.INSTANCE.getService(MessageService.class).insertMessage(msg, true);
                IMCore.INSTANCE.getService(ConversationService.class).addOrUpdateConversation(msg, true);
                EventReporter.reportChatSend("text", "sayhai");  // 上报数据埋点
            }
            //打招呼内容打印
            track("click_sayhi");

        }
    }
    private Gson gson = new Gson();

    @Override
    public float setDialogWidthRate() {
        return -1;
    }

    @Override
    public void parseBundle(@Nullable Bundle savedInstanceState) {
       // The key names "anchorList" and "isNew" must match whatever the caller put into the
       // dialog's arguments.
       anchorListData = savedInstanceState.getParcelable("anchorList");
       isNew = savedInstanceState.getBoolean("isNew");
    }

    @Override
    public void initData() {
        // Without data, the adapter is left untouched and popup_sayhi is not tracked.
        if(anchorListData == null){
          return ;
        }
        // initData relies on newUserAnchorAdapter already being created in initView. Clearing the
        // adapter first stops a repeated call from duplicating entries.
        newUserAnchorAdapter.clear();
        List<SayHiBean> anchorList = anchorListData.getList();
        // The list is capped at three to fill a single row of the three-column grid. For example,
        // five anchors leaves the first three, via a subList view of the original list.
        if(anchorList!=null && anchorList.size() > 3){
            anchorList = anchorList.subList(0,3);
        }
        newUserAnchorAdapter.addAll(anchorList);

             //弹窗展示打印
        track("popup_sayhi");



    }
    @Override
    public void initView(@NonNull View view) {
        // The dialog can be closed only through iv_close or the greeting button.
        setDialogCancelable(false);
        setDialogCanceledOnTouchOutside(false);

        recyclerView =  view.findViewById(R.id.rv_anchor);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),3);
        recyclerView.setLayoutManager(gridLayoutManager);
        newUserAnchorAdapter = new NewUserAnchorAdapter(getContext());
        recyclerView.setAdapter(newUserAnchorAdapter);
        view.findViewById(R.id.iv_close).setOnClickListener(v -> {
            //弹窗关闭打印
            track("close_sayhi");
            dismissDialog();
        });
        // Messages are sent before the listener runs, and the listener receives the ids before
        // dismissal. The adapter list is still populated at that point.
        view.findViewById(R.id.tv_say_hi).setOnClickListener(v -> {
            sendPeerTxtMessage();
            if(listener != null) {
                List<Integer> anchorIdList = getAnchorIdList();
                listener.onSayHi(anchorIdList);
            }
            EventReporter.reportEventWithLikeCount("sayhi", -1 /*默认值*/);
            dismissDialog();
        });
    }

    private void track(String event){
         // The double-brace initializer builds an anonymous HashMap subclass whose single entry
         // holds the current anchor id list.
         AnalyticsReporter.trackEvent(event, new HashMap<String, Object>() {{
                   put("anchor_id_show",getAnchorIdList());
              }});
    }


    @NonNull
    @Override
    public View getRootView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflater.inflate(R.layout.dialog_new_user, parent, false);
    }

    /**
     * Gets the ids of the anchors to greet.
     */
    public interface SayHiListener {
        void onSayHi(List<Integer> anchorIdList);
    };
}

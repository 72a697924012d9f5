/*
 * Carries one deferred call out of eleven branches, chosen by kind, with two operands stored
 * untyped and cast only when run() executes. The general constructor accepts any kind and stores
 * its arguments in order. The constructor taking an e and a String fixes kind 10 and stores the
 * String in first and the e in second. Because no case matches 10, that kind reaches the default
 * branch, which reads the operands in this swapped order. A mismatched kind or operand type
 * surfaces as ClassCastException on the executing thread.
 */
package app.dispatch;

import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;
import androidx.window.layout.SidecarWindowBackend;
import androidx.window.layout.WindowLayoutInfo;

import com.applovin.exoplayer2.m.n_2;
import com.cb.buzzcallkit.ui.CallActivity;
import com.cb.rtm.im.service.impl.ConversationServiceImpl;
import com.cb.rtm.im.service.impl.MessageServiceImpl;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.controllers.e;

import java.util.List;
import java.util.Map;

import callback.ConversationCallback;
import callback.MessageListCallback;
import chat.ChatMessage;

/*
进行多个任务的分发操作
按照参数的排序对应 回调当中的入参需要一致，否则就会错位
*/
public final class MultiCallRunnable implements Runnable {


    /**
     * 用于标识表示那一段Runnable 的类型
     */
    public final int kind;

    public final Object first, second;

    public MultiCallRunnable(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }


    /**
     * The arguments are swapped on purpose: s goes to first and _this to second, which is exactly
     * how the default branch casts them back.
     */
    public MultiCallRunnable(e _this, String s) {
        kind = 10;
        second = _this;
        first = s;
    }


    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Returning here has the same effect as break, since nothing follows the switch.
                FragmentStrictMode.b((String) first, (Violation) second);
                return;
            case 1:

                SidecarWindowBackend.WindowLayoutChangeCallbackWrapper.a(
                        (SidecarWindowBackend.WindowLayoutChangeCallbackWrapper) first,
                        (WindowLayoutInfo) second
                );

                break;
            case 2:
                // For kind 2, first must be the nested n_2.a_2 type and second the
                // com.applovin.exoplayer2.c.e type, not the inmobi e imported above.
                n_2.a_2.e((n_2.a_2) first, (com.applovin.exoplayer2.c.e) second);
                break;
            case 3:
                CallActivity.handleSendMsgSuccess(((CallActivity) first), (ChatMessage) second);
                break;
            case 4:
                // For example, kind 4 needs a ConversationCallback in first and the conversation
                // List in second; the List is cast unchecked, so its element type is not verified
                // here.
                ConversationServiceImpl.invokeGetConversationResult(
                        ((ConversationCallback) first), ((List) second));
                break;
            case 5:
                MessageServiceImpl.notifyMessageListCallbackById(
                        ((MessageListCallback) first), ((List) second));
                break;
            case 6:
                AudioRendererEventListener.EventDispatcher.b(
                        ((AudioRendererEventListener.EventDispatcher) first), (DecoderCounters) second);
                break;
            case 7:
                FirebaseMessaging.e((FirebaseMessaging) first, (TaskCompletionSource) second);
                break;
            case 8:
                com.inmobi.ads.controllers.b_2.a((com.inmobi.ads.controllers.b_2) first, (AdMetaInfo) second);
                break;
            case 9:
                // kind 9 uses the same class as the default branch but with normal operand order:
                // the e in first and a Map in second.
                e.u((e) first, (Map) second);
                break;
            default:
                // Besides kind 10, any other unmatched kind also lands here and must therefore
                // hold a String in first and an e in second.
                e.m((e) second, (String) first);
                break;
        }


    }


}

/*
 * Checks the dialogs and banners the Home tab raises as the main screen opens, each test signing
 * in its own visitor against a StubServer whose replies decide what appears. Every step waits
 * through Home.waitFor, which idles the main looper until the wanted view or server record exists.
 * The @After step closes the opened main screens while the server still runs, then shuts it down.
 */
package com.cb.buzzhomeui

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.Run
import com.cb.base.dialog.Reward60sDialog
import com.cb.buzzhomeui.adapter.NewUserAnchorAdapter
import com.cb.buzzhomeui.dialog.AdDialog
import com.cb.buzzhomeui.dialog.NewUserDialog
import com.cb.buzzhomeui.fragment.HomeFragment
import com.cb.rtm.im.db.ConversationDbManager
import com.net.httpworker.entity.AdsBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer
import user.UserManager

/** What the Home tab shows over the list as it opens: say-hi, the server's adverts, the free-seconds reward. */
@RunWith(RobolectricTestRunner::class)
class HomeDialogsTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        // A new server for each test keeps each test's users and recorded requests apart.
        server = StubServer().start().useForApp()
        Run.boot()
    }

    @After
    fun stop() {
        // closeMain must come before shutdown, as it waits for the offer reloads that the closing
        // screens send to this server.
        Home.closeMain(server)
        server.shutdown()
    }

    /**
     * Waits until the HomeFragment is attached and has made its view, since its views are looked
     * up right after.
     */
    private fun home(main: com.cb.buzzhomeui.activity.MainActivity) =
        Home.waitFor { main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()?.takeIf { it.view != null } }

    @Test
    fun sayHiGreetsTheServersAnchors() {
        val uid = Home.login("say-hi-test")
        val main = Home.openMain().get()
        val dialog = Home.waitFor { Home.dialog<NewUserDialog>(main) }
        val anchors = dialog.requireView().findViewById<RecyclerView>(R.id.rv_anchor)!!.adapter as NewUserAnchorAdapter
        Home.waitFor { anchors.list?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Asha", "Priya", "Maria"), anchors.list!!.map { it.nickname })

        dialog.requireView().findViewById<View>(R.id.tv_say_hi)!!.performClick()
        // The click is confirmed on the server's side: the user's greeted set must hold exactly
        // the three anchor ids.
        Home.waitFor { server.user(uid).greeted.takeIf { it == setOf(10001, 10002, 10004) } }
        // The greetings are in the local IM store: one conversation per anchor, ending with the greeting.
        val conversations = Home.waitFor { ConversationDbManager.getInstance().queryConversations(uid.toString())?.takeIf { it.size == 3 } }
        assertEquals(setOf("10001", "10002", "10004"), conversations.map { it.peerId }.toSet())
        assertTrue(conversations.all { it.last_message.contains("Hi, nice to meet you!") })
        // The wait ends once no NewUserDialog is left in the fragment manager after the greeting.
        Home.waitFor { main.supportFragmentManager.fragments.filterIsInstance<NewUserDialog>().takeIf { it.isEmpty() } }
    }

    @Test
    fun popupAndFloatAdvertsShowTheServersImages() {
        Home.login("advert-test")
        val controller = Home.openMain()
        val main = controller.get()
        val ad = Home.waitFor { Home.dialog<AdDialog>(main) }
        // The popup's image URL is built on this server's address, which shows the advert came
        // from its reply.
        assertEquals(server.url() + "/static/ad/popup.png", ad.requireArguments().getParcelable<AdsBean>("ads")!!.wide_pic)
        ad.requireView().findViewById<View>(R.id.iv_close)!!.performClick()
        Home.waitFor { main.supportFragmentManager.fragments.filterIsInstance<AdDialog>().takeIf { it.isEmpty() } }

        // The float advert comes on the Home tab's next showing (once a day), not its first.
        val floatAd = home(main).requireView().findViewById<View>(R.id.ll_ad_set)!!
        assertEquals(View.GONE, floatAd.visibility)
        // Pausing and resuming the activity gives the Home tab its second showing.
        controller.pause().resume()
        Home.waitFor { floatAd.takeIf { it.visibility == View.VISIBLE } }
        Home.waitFor { floatAd.findViewById<ImageView>(R.id.iv_ad_set)!!.drawable as? BitmapDrawable }
    }

    @Test
    fun freeSecondsRewardShowsOnce() {
        val uid = Home.login("reward-test")
        // The account's free seconds set here are what the dialog reports: 90 becomes the text
        // "90s free".
        server.user(uid).seconds = 90
        val main = Home.openMain().get()
        val reward = Home.waitFor { Home.dialog<Reward60sDialog>(main) }
        assertEquals("90s free", reward.requireView().findViewById<TextView>(R.id.tv_free_seconds)!!.text.toString())
        assertTrue(UserManager.getInstance().preferences.getBoolean("user_is_reward_", false))
        val again = Home.openMain().get()
        // The second Home tab asks the account again, then its popup advert shows; no second reward.
        Home.waitFor { Home.dialog<AdDialog>(again) }
        // The second screen's advert dialog marks the point by which a reward would already have
        // appeared.
        assertNull(Home.dialog<Reward60sDialog>(again))
    }
}

package cn.cd100.yqw.fun.main.home.shopmall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.cd100.yqw.R;
import cn.cd100.yqw.StandInTest;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/** What the order tests do on the screens: tap, lay out a list, hand a result back, read texts. */
abstract class OrderSteps extends StandInTest {

    /** Taps the view under root that shows this text (a tab title, a button). */
    static void tap(View root, String text) {
        // Taps the view that withText finds under root for this text.
        tap(withText(root, text));
    }

    /** The texts a list's rows show in the view with this id. */
    static List<String> column(RecyclerView rv, int id) {
        List<String> r = new ArrayList<>();
        RecyclerView list = layOut(rv);
        // Only rows that exist as child views are read, and every one of them must hold a TextView
        // with this id.
        for (int i = 0; i < list.getChildCount(); i++) r.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        return r;
    }

    /** Hands the result a screen set to the screen that started it for a result. */
    static void back(Activity from, Activity to) {
        // The intent the result screen was started with is passed back, which pairs the result
        // with its request; idling then runs the handler.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** In the open pay-way dialog: the way's row (R.id.lay1 WeChat, lay2 Alipay, lay3 balance), confirm, and for the balance the password. */
    static void pay(int way, String password) {
        Dialog ways = ShadowDialog.getLatestDialog();
        tap(ways.findViewById(way));
        tap(ways.findViewById(R.id.tvSurePay));
        if (password != null) {
            Dialog pwd = ShadowDialog.getLatestDialog();
            ((EditText) pwd.findViewById(R.id.edPayPwd)).setText(password);
            tap(pwd.findViewById(R.id.tvSurePay));
        }
    }

    /** The seeded user's order with this id on the stand-in. */
    static JsonObject order(int id) {
        // Read under the same lock that guards the edits; returns null if no order has this id.
        synchronized (StandInServer.class) {
            for (JsonElement o : StandInServer.user(PHONE).getAsJsonArray("orders"))
                if (o.getAsJsonObject().get("order_id").getAsInt() == id) return o.getAsJsonObject();
        }
        return null;
    }
}

package cn.cd100.yqw.fun.main.activity.Takeaway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.cd100.yqw.R;
import cn.cd100.yqw.StandInTest;
import cn.cd100.yqw.fun.main.home.main.MainAct;
import cn.cd100.yqw.utils.SharedPrefUtil;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

public class TakeawayTest extends StandInTest {

    @Test
    public void shopAddsChangesAndClearsTheCartWithItsRunningTotal() {
        TakeawayActivity shop = openShop();
        RecyclerView cates = shop.findViewById(R.id.rcyView), foods = shop.findViewById(R.id.tcyViewRight);
        assertEquals(4, cates.getAdapter().getItemCount());
        // no location fix under Robolectric: the delivery range shows, and no out-of-range notice
        assertEquals("5千米以内可配送", text(shop, R.id.tvCurtentAddr));
        assertEquals("配送费5元", text(shop, R.id.txt_ps_money));

        rows(foods)[0].findViewById(R.id.view_addshopp_tv).performClick();
        await(() -> text(shop, R.id.txtBuyNum).equals("1"));
        assertEquals("38.00元", text(shop, R.id.txtBuyMoney)); // 32 + 1 packing + 5 delivery
        rows(foods)[0].findViewById(R.id.view_add).performClick();
        await(() -> text(shop, R.id.txtBuyNum).equals("2"));
        assertEquals("71.00元", text(shop, R.id.txtBuyMoney));
        assertEquals(View.VISIBLE, shop.findViewById(R.id.laySelected).getVisibility());

        rows(foods)[1].findViewById(R.id.tvCheckSpec).performClick(); // 宫保鸡丁: 份量 and 辣度
        Dialog spec = dialogWith(R.id.tvSpecAddShopCar);
        RecyclerView attrs = spec.findViewById(R.id.rcyAllSpec);
        ViewGroup size = rows(attrs)[0].findViewById(R.id.labels), hot = rows(attrs)[1].findViewById(R.id.labels);
        size.getChildAt(1).performClick();
        spec.findViewById(R.id.tvSpecAddShopCar).performClick();
        assertEquals("您有规格未选择", ShadowToast.getTextOfLatestToast());
        hot.getChildAt(1).performClick();
        assertEquals("38.00", ((TextView) spec.findViewById(R.id.tvPrice)).getText().toString());
        spec.findViewById(R.id.tvSpecAddShopCar).performClick();
        await(() -> text(shop, R.id.txtBuyNum).equals("3"));
        assertEquals("110.00元", text(shop, R.id.txtBuyMoney));
        assertEquals(3024, cart().get(1).getAsJsonObject().get("specs_id").getAsInt());

        rows(foods)[0].findViewById(R.id.view_subtraction).performClick();
        await(() -> text(shop, R.id.txtBuyNum).equals("2"));
        assertEquals(1, cart().get(0).getAsJsonObject().get("buy_num").getAsInt());

        shop.findViewById(R.id.rlyBuyShop).performClick();
        dialogWith(R.id.txtClear).findViewById(R.id.txtClear).performClick();
        await(() -> cart().size() == 0);

        shop.findViewById(R.id.layYh).performClick(); // takeaway coupons to take
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.txtClose) != null);
        RecyclerView coupons = dialogWith(R.id.txtClose).findViewById(R.id.rcyView);
        rows(coupons)[0].performClick();
        await(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, StandInServer.user(PHONE).getAsJsonArray("coupons").size());
    }

    // ===== helpers =====

    /** Signs in, lets the home screen save the shop's address, and opens the shop from its shortcut. */
    static TakeawayActivity openShop() {
        signIn();
        MainAct main = start(MainAct.class);
        await(() -> SharedPrefUtil.getAddrInfo() != null);
        View root = main.getWindow().getDecorView();
        layout(root);
        withText(root, "点餐/外卖").performClick();
        TakeawayActivity shop = (TakeawayActivity) next(main);
        dialogWith(R.id.t1).findViewById(R.id.t1).performClick(); // delivery
        RecyclerView foods = shop.findViewById(R.id.tcyViewRight);
        await(() -> foods.getAdapter().getItemCount() > 0);
        return shop;
    }

    static JsonArray cart() {
        synchronized (StandInServer.class) {
            return StandInServer.user(PHONE).getAsJsonArray("food_cart").deepCopy();
        }
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    static View[] rows(RecyclerView rv) {
        layout(rv.getRootView());
        View[] r = new View[rv.getChildCount()];
        for (int i = 0; i < r.length; i++) r[i] = rv.getChildAt(i);
        return r;
    }

    static View withText(View v, String s) {
        if (v instanceof TextView && s.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = withText(((ViewGroup) v).getChildAt(i), s);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The last shown dialog that holds a view with this id. */
    static Dialog dialogWith(int id) {
        for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
            Dialog d = ShadowDialog.getShownDialogs().get(i);
            if (d.isShowing() && d.findViewById(id) != null) return d;
        }
        throw new AssertionError("no dialog with " + id);
    }
}

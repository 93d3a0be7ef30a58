/*
 * End-to-end Robolectric tests of the takeaway flow: the shop menu and its cart, the food detail,
 * the cart screen, order submission with an address and a pay way, the order list and detail, and
 * then receipt and review. Every test starts with openShop, drives real activities by clicking
 * their views, and picks up each activity they start with next(...). Results that travel through
 * startActivityForResult are replayed by hand with receiveResult. Assertions check both the
 * screens and the JSON state kept by StandInServer. The helpers and any setup edits to that state
 * hold a lock on StandInServer.class.
 */
package cn.cd100.yqw.fun.main.activity.Takeaway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cn.cd100.yqw.R;
import cn.cd100.yqw.StandInTest;
import cn.cd100.yqw.fun.main.activity.mine.WmAddressManger_Act;
import cn.cd100.yqw.fun.main.home.main.MainAct;
import cn.cd100.yqw.fun.main.home.shopmall.AddFoodsEvaluate_Act;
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

/**
 * The tests share the signed-in user PHONE and PAY_PASSWORD from StandInTest, and they read that
 * user's food_cart, food_orders, addresses, coupons and user_money on the server side.
 */
public class TakeawayTest extends StandInTest {

    /**
     * Walks the shop's menu: plain adds, a spec dialog, a decrement, clearing the cart, and taking
     * a coupon. The running total must include packing and delivery each time.
     */
    @Test
    public void shopAddsChangesAndClearsTheCartWithItsRunningTotal() {
        TakeawayActivity shop = openShop();
        RecyclerView cates = shop.findViewById(R.id.rcyView), foods = shop.findViewById(R.id.tcyViewRight);
        await(() -> cates.getAdapter().getItemCount() == 4); // 热门推荐 and the shop's three
        ViewPager banner = (ViewPager) ((ViewGroup) shop.findViewById(R.id.banner)).getChildAt(0);
        await(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 1); // banner_type 3
        // no location fix under Robolectric: the saved delivery range shows, with no out-of-range notice
        assertEquals("5千米以内可配送", text(shop, R.id.tvCurtentAddr));
        // A dialog holding txtOk is the out-of-range notice, which the picked-address test below
        // does expect to see.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.findViewById(R.id.txtOk) != null));
        assertEquals("配送费5元", text(shop, R.id.txt_ps_money));

        click(row(foods, 0).findViewById(R.id.view_addshopp_tv));
        await(() -> text(shop, R.id.txtBuyNum).equals("1"));
        assertEquals("38.00元", text(shop, R.id.txtBuyMoney)); // 32 + 1 packing + 5 delivery
        // view_add adds one to a row that is already in the cart. The total for two is 2 × (32 +
        // 1) + 5 = 71.
        click(row(foods, 0).findViewById(R.id.view_add));
        await(() -> text(shop, R.id.txtBuyNum).equals("2"));
        assertEquals("71.00元", text(shop, R.id.txtBuyMoney));
        assertEquals(View.VISIBLE, shop.findViewById(R.id.laySelected).getVisibility());

        // The row's spec button opens a dialog, and only that dialog's add button can put the dish
        // in the cart.
        click(row(foods, 1).findViewById(R.id.tvCheckSpec)); // 宫保鸡丁: 份量 and 辣度
        Dialog spec = dialogWith(R.id.tvSpecAddShopCar);
        RecyclerView attrs = spec.findViewById(R.id.rcyAllSpec);
        ViewGroup size = row(attrs, 0).findViewById(R.id.labels), hot = row(attrs, 1).findViewById(R.id.labels);
        // Picking only the second size label leaves the spiciness row unchosen, so the add that
        // follows must be refused with a toast.
        size.getChildAt(1).performClick();
        click(spec.findViewById(R.id.tvSpecAddShopCar));
        assertEquals("您有规格未选择", ShadowToast.getTextOfLatestToast());
        hot.getChildAt(1).performClick();
        // The dialog shows the spec's own price once both rows are chosen.
        assertEquals("38.00", ((TextView) spec.findViewById(R.id.tvPrice)).getText().toString());
        ((EditText) spec.findViewById(R.id.ecNum)).setText(""); // an empty count adds one
        click(spec.findViewById(R.id.tvSpecAddShopCar));
        await(() -> text(shop, R.id.txtBuyNum).equals("3"));
        // 71 plus this dish at 38 and its 1 packing fee gives 110.
        assertEquals("110.00元", text(shop, R.id.txtBuyMoney));
        // Index 1 is the line just added, stored under the chosen spec's id.
        assertEquals(3024, cart().get(1).getAsJsonObject().get("specs_id").getAsInt());

        // A minus on row 0 lowers that line from 2 to 1 and the badge from 3 to 2, and the line
        // stays in the cart.
        click(row(foods, 0).findViewById(R.id.view_subtraction));
        await(() -> text(shop, R.id.txtBuyNum).equals("2"));
        assertEquals(1, cart().get(0).getAsJsonObject().get("buy_num").getAsInt());

        // The cart bar opens a popup, and its clear button empties the cart on the server, not
        // just on screen.
        click(shop.findViewById(R.id.rlyBuyShop));
        click(dialogWith(R.id.txtClear).findViewById(R.id.txtClear));
        await(() -> cart().size() == 0);

        click(shop.findViewById(R.id.layYh)); // takeaway coupons to take
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.txtClose) != null);
        RecyclerView coupons = dialogWith(R.id.txtClose).findViewById(R.id.rcyView);
        // Tapping the first coupon row takes it, and the user then holds 2 coupons on the server.
        click(row(coupons, 0));
        await(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, StandInServer.user(PHONE).getAsJsonArray("coupons").size());
    }

    /**
     * Opens a dish from a category other than the first and checks that the detail screen shares
     * the shop's cart and links to its reviews.
     */
    @Test
    public void foodDetailAddsToTheCartAndOpensTheReviews() {
        TakeawayActivity shop = openShop();
        RecyclerView cates = shop.findViewById(R.id.rcyView), foods = shop.findViewById(R.id.tcyViewRight);
        await(() -> cates.getAdapter().getItemCount() == 4);
        click(row(cates, 2)); // 小吃
        // The third category holds a single dish, so row 0 is that dish.
        await(() -> foods.getAdapter().getItemCount() == 1);
        click(row(foods, 0));
        TakeawayDetailsActivity detail = (TakeawayDetailsActivity) next(shop);
        await(() -> text(detail, R.id.txtName).equals("钟水饺"));
        assertEquals("15.00", text(detail, R.id.txtMoney));
        click(detail.findViewById(R.id.tvAddShopCar));
        // The count controls appear only after the first add, so tvAdd cannot be clicked before
        // this.
        await(() -> detail.findViewById(R.id.layCheckNum).getVisibility() == View.VISIBLE);
        click(detail.findViewById(R.id.tvAdd));
        await(() -> text(detail, R.id.tv_num).equals("2"));
        // Both adds land on one cart line as buy_num 2 rather than two lines.
        assertEquals(2, cart().get(0).getAsJsonObject().get("buy_num").getAsInt());
        assertEquals("36.00元", text(detail, R.id.txtBuyMoney)); // 30 + 1 packing + 5 delivery

        click(detail.findViewById(R.id.layPj));
        EvaluationActivity reviews = (EvaluationActivity) next(detail);
        RecyclerView list = reviews.findViewById(R.id.rcyView);
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("送得快，还热乎。", ((TextView) row(list, 0).findViewById(R.id.txtcount)).getText().toString());
    }

    /**
     * Puts two dishes in the cart and opens the cart screen. It first deletes the checked line,
     * then settles the one that is left.
     */
    @Test
    public void cartScreenDeletesCheckedLinesAndSettlesTheRest() {
        TakeawayActivity shop = openShop();
        RecyclerView foods = shop.findViewById(R.id.tcyViewRight);
        click(row(foods, 0).findViewById(R.id.view_addshopp_tv));
        await(() -> text(shop, R.id.txtBuyNum).equals("1"));
        click(row(foods, 2).findViewById(R.id.view_addshopp_tv));
        await(() -> text(shop, R.id.txtBuyNum).equals("2"));

        click(shop.findViewById(R.id.rlayShop));
        ShoppingCartActivity cartScreen = (ShoppingCartActivity) next(shop);
        RecyclerView lines = cartScreen.findViewById(R.id.rcyView);
        await(() -> lines.getAdapter().getItemCount() == 2);
        click(cartScreen.findViewById(R.id.tvFoodDeled));
        // Deleting with nothing checked is refused with a toast.
        assertEquals("请先选择您要的删除数据", ShadowToast.getTextOfLatestToast());
        ((CheckBox) row(lines, 0).findViewById(R.id.check_selectList)).setChecked(true);
        // Only the checked line counts: 32 + 1 packing + 5 delivery.
        assertEquals("￥38.00", text(cartScreen, R.id.txtHJMoney));
        click(cartScreen.findViewById(R.id.txtModify));
        click(cartScreen.findViewById(R.id.tvFoodDeled));
        await(() -> lines.getAdapter().getItemCount() == 1);
        // Row 0 is gone, so the line left is the dish with foods_id 303.
        assertEquals(303, cart().get(0).getAsJsonObject().get("foods_id").getAsInt());
        long settled = System.currentTimeMillis() + 1000; // the delete's event reloads the list again
        // Waits a fixed second so the reload has run before the clicks below reach the list.
        await(() -> System.currentTimeMillis() > settled);

        // txtModify is clicked once before the delete and once more here, so the screen is back in
        // its earlier mode when txtPlay is pressed.
        click(cartScreen.findViewById(R.id.txtModify));
        click(cartScreen.findViewById(R.id.txtPlay));
        // The checked line was deleted, so nothing is selected and settling is refused.
        assertEquals("请先选择您要的提交数据", ShadowToast.getTextOfLatestToast());
        click(cartScreen.findViewById(R.id.layFoodsShopCar)); // all
        assertEquals("￥20.50", text(cartScreen, R.id.txtHJMoney)); // 15 + 0.5 packing + 5 delivery
        click(cartScreen.findViewById(R.id.txtPlay));
        // The order screen opens with the default address and the same 20.50 the cart screen
        // showed.
        SubmitOrdersActivity order = (SubmitOrdersActivity) next(cartScreen);
        await(() -> text(order, R.id.txtAddress).contains("天府大道100号"));
        assertEquals("￥20.50", text(order, R.id.txtZFMoney));
    }

    /**
     * Adds a second takeaway address outside the delivery range, picks it on the order screen, and
     * pays from balance. The order must carry that address and charge 38.
     */
    @Test
    public void orderGoesToAPickedAddressAndIsPaidByBalance() {
        synchronized (StandInServer.class) { // a second takeaway address, out of the shop's 5 km
            // Copies the user's existing takeaway address, at index 1, and changes only its id,
            // default flag, text and latitude. The picker then lists two addresses.
            JsonObject far = StandInServer.user(PHONE).getAsJsonArray("addresses").get(1).getAsJsonObject().deepCopy();
            far.addProperty("address_id", 903);
            far.addProperty("is_default", 0);
            far.addProperty("address_info", "四川省成都市双流区机场路1号");
            far.addProperty("latitude", "30.4000");
            StandInServer.user(PHONE).getAsJsonArray("addresses").add(far);
        }
        TakeawayActivity shop = openShop();
        RecyclerView foods = shop.findViewById(R.id.tcyViewRight);
        click(row(foods, 0).findViewById(R.id.view_addshopp_tv));
        await(() -> text(shop, R.id.txtBuyNum).equals("1"));
        click(shop.findViewById(R.id.txtOrder));
        SubmitOrdersActivity order = (SubmitOrdersActivity) next(shop);
        await(() -> text(order, R.id.txtAddress).contains("天府大道100号"));
        assertEquals("￥38.00", text(order, R.id.txtZFMoney));

        click(order.findViewById(R.id.txtAddress));
        // Robolectric does not start the picker itself, so the test starts it with the same intent
        // and later hands its result back.
        ShadowActivity.IntentForResult asked = shadowOf(order).getNextStartedActivityForResult();
        Activity picker = start(WmAddressManger_Act.class, asked.intent);
        RecyclerView addresses = picker.findViewById(R.id.rcyView);
        await(() -> addresses.getAdapter().getItemCount() == 2);
        click(row(addresses, 1));
        // Clicking an address finishes the picker, and that sets the result code and intent read
        // below.
        assertTrue(picker.isFinishing());
        shadowOf(order).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertTrue(text(order, R.id.txtAddress).contains("机场路1号"));
        // An address out of range still gets picked, but a notice dialog with the 5000 m range
        // appears.
        assertTrue(((TextView) dialogWith(R.id.txtOk).findViewById(R.id.txtcount)).getText().toString().contains("5000.0m以内可配送"));

        // lay3 is the balance way, which asks for a pay password in a second dialog.
        payBy(order, R.id.lay3);
        ((EditText) dialogWith(R.id.edPayPwd).findViewById(R.id.edPayPwd)).setText(PAY_PASSWORD);
        click(dialogWith(R.id.edPayPwd).findViewById(R.id.tvSurePay));
        await(order::isFinishing);
        assertEquals("下单成功", ShadowToast.getTextOfLatestToast());
        // After the order the app opens the order list.
        assertTrue(next(order) instanceof TakeawayOrderActivity);
        JsonObject placed = lastOrder();
        assertEquals("待发货", placed.get("order_status_text").getAsString());
        assertEquals("四川省成都市双流区机场路1号", placed.get("user_address").getAsString());
        // 500 balance minus the 38 order leaves 462.
        assertEquals(462.0, StandInServer.user(PHONE).get("user_money").getAsDouble(), 1e-9);
        // Placing the order empties the cart.
        assertEquals(0, cart().size());
    }

    /**
     * Pays with lay2, which fails and leaves the order unpaid. It then pays again from the order
     * detail, first with WeChat, which still leaves it unpaid, and finally with balance.
     */
    @Test
    public void alipayAndWechatLeaveTheOrderUnpaidAndItsDetailPaysItByBalance() {
        TakeawayActivity shop = openShop();
        click(row(shop.findViewById(R.id.tcyViewRight), 0).findViewById(R.id.view_addshopp_tv));
        await(() -> text(shop, R.id.txtBuyNum).equals("1"));
        click(shop.findViewById(R.id.txtOrder));
        SubmitOrdersActivity order = (SubmitOrdersActivity) next(shop);
        await(() -> text(order, R.id.txtAddress).contains("天府大道100号"));
        payBy(order, R.id.lay2);
        await(order::isFinishing);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals("待付款", lastOrder().get("order_status_text").getAsString());
        // The cart is emptied even though the payment failed.
        assertEquals(0, cart().size());

        TakeawayOrderActivity orders = (TakeawayOrderActivity) next(order);
        RecyclerView list = orders.findViewById(R.id.rcyView);
        // The new unpaid order sits above the user's existing one.
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("待付款", ((TextView) row(list, 0).findViewById(R.id.txtLx)).getText().toString());
        click(row(list, 0));
        TakeAwayOrderInfoActivity detail = (TakeAwayOrderInfoActivity) next(orders);
        await(() -> text(detail, R.id.txt_hj_money).equals("￥38.00"));
        payBy(detail, R.id.lay1); // WeChat: handed to its stand-in, not installed
        await(detail::isFinishing);
        // Choosing WeChat records the pay way on the order but leaves its status unpaid.
        assertEquals("微信支付", lastOrder().get("pay_way_text").getAsString());
        assertEquals("待付款", lastOrder().get("order_status_text").getAsString());

        // Opens the same order a second time from the list, which is still on screen.
        click(row(list, 0));
        TakeAwayOrderInfoActivity again = (TakeAwayOrderInfoActivity) next(orders);
        await(() -> text(again, R.id.txt_hj_money).equals("￥38.00"));
        payBy(again, R.id.lay3);
        ((EditText) dialogWith(R.id.edPayPwd).findViewById(R.id.edPayPwd)).setText(PAY_PASSWORD);
        click(dialogWith(R.id.edPayPwd).findViewById(R.id.tvSurePay));
        await(again::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals("待发货", lastOrder().get("order_status_text").getAsString());
        assertEquals(462.0, StandInServer.user(PHONE).get("user_money").getAsDouble(), 1e-9);
        // The list row updates to the new status once the detail screen has finished.
        await(() -> "待发货".equals(((TextView) row(list, 0).findViewById(R.id.txtLx)).getText().toString()));
    }

    /**
     * Confirms receipt of the user's existing order and reviews it with one picked photo. This
     * moves the order to completed and stores the comment with its image.
     */
    @Test
    public void receivedOrderIsConfirmedAndReviewedWithAPhoto() throws IOException {
        TakeawayActivity shop = openShop();
        click(shop.findViewById(R.id.imgOrder));
        TakeawayOrderActivity orders = (TakeawayOrderActivity) next(shop);
        RecyclerView list = orders.findViewById(R.id.rcyView);
        await(() -> list.getAdapter().getItemCount() == 1);
        click(row(list, 0));
        TakeAwayOrderInfoActivity detail = (TakeAwayOrderInfoActivity) next(orders);
        await(() -> text(detail, R.id.txt_type).equals("待收货"));
        assertEquals("李茶 13800138000", text(detail, R.id.txt_nap));
        click(detail.findViewById(R.id.tvSH));
        await(detail::isFinishing);
        // The review button on the row shows only after receipt is confirmed.
        await(() -> row(list, 0).findViewById(R.id.tvPJ).getVisibility() == View.VISIBLE);

        click(row(list, 0).findViewById(R.id.tvPJ));
        AddFoodsEvaluate_Act review = (AddFoodsEvaluate_Act) next(orders);
        await(() -> text(review, R.id.tvShopTitle).equals("回锅肉"));
        click(review.findViewById(R.id.tvSend));
        // Sending an empty review is refused before any photo or text is checked.
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());

        RecyclerView photos = review.findViewById(R.id.srImage);
        click(row(photos, 0)); // the add slot
        // The add slot opens a chooser dialog; its gallery option starts a GET_CONTENT pick for a
        // result.
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从手机相册选择"));
        ShadowActivity.IntentForResult pick = shadowOf(review).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // Writes a small file into the app cache so the picker result has a real file URI to read.
        File photo = new File(review.getCacheDir(), "dish.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xff, (byte) 0xd8, 1, 2, 3, (byte) 0xff, (byte) 0xd9});
        }
        shadowOf(review).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The new photo takes a row next to the add slot, so there are 2 rows.
        await(() -> photos.getAdapter().getItemCount() == 2);
        ((EditText) review.findViewById(R.id.edComment)).setText("回锅肉很香");
        click(review.findViewById(R.id.tvSend));
        await(review::isFinishing);
        assertEquals("已完成", lastOrder().get("order_status_text").getAsString());
        // Reads the posted comment under the same lock the helpers take.
        synchronized (StandInServer.class) {
            JsonObject posted = StandInServer.state().getAsJsonArray("food_comments").get(0).getAsJsonObject();
            assertEquals("回锅肉很香", posted.get("content").getAsString());
            assertEquals(1, posted.getAsJsonArray("comment_img").size());
        }
    }

    /**
     * Each refusal path is shown to create no order, spend no balance and keep the cart: an empty
     * cart, no address for delivery, an empty password and a wrong password.
     */
    @Test
    public void orderIsRefusedWithoutCartAddressOrTheRightPaymentPassword() {
        synchronized (StandInServer.class) { // no takeaway address yet
            // Removing index 1 takes away the only takeaway address, so the order screen shows its
            // add-address panel instead.
            StandInServer.user(PHONE).getAsJsonArray("addresses").remove(1);
        }
        TakeawayActivity shop = openShop();
        click(shop.findViewById(R.id.txtOrder));
        assertEquals("购物车为空", ShadowToast.getTextOfLatestToast());
        click(row(shop.findViewById(R.id.tcyViewRight), 0).findViewById(R.id.view_addshopp_tv));
        await(() -> text(shop, R.id.txtBuyNum).equals("1"));
        click(shop.findViewById(R.id.txtOrder));
        SubmitOrdersActivity order = (SubmitOrdersActivity) next(shop);
        await(() -> order.findViewById(R.id.layAddr).getVisibility() == View.VISIBLE);
        click(order.findViewById(R.id.txtPlay));
        assertEquals("请先设置地址", ShadowToast.getTextOfLatestToast());

        // Switching to eating in skips the address check, so the flow can reach the password
        // dialog.
        click(order.findViewById(R.id.txtDD)); // eat in the shop: no address needed
        payBy(order, R.id.lay3);
        Dialog pwd = dialogWith(R.id.edPayPwd);
        click(pwd.findViewById(R.id.tvSurePay));
        // An empty password is refused in the dialog itself.
        assertEquals("支付密码不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) pwd.findViewById(R.id.edPayPwd)).setText("000000");
        click(pwd.findViewById(R.id.tvSurePay));
        await(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Only the user's existing order remains, so the wrong password created none.
        assertEquals(1, StandInServer.user(PHONE).getAsJsonArray("food_orders").size());
        assertEquals(1, cart().size());
        assertEquals(500.0, StandInServer.user(PHONE).get("user_money").getAsDouble(), 1e-9);
    }

    /**
     * Eats in with t2 and checks that the total leaves out delivery. It then cancels the unpaid
     * order from the list.
     */
    @Test
    public void eatInOrderHasNoDeliveryFeeAndAnUnpaidOneCanBeCancelled() {
        TakeawayActivity shop = openShop(R.id.t2);
        click(row(shop.findViewById(R.id.tcyViewRight), 0).findViewById(R.id.view_addshopp_tv));
        await(() -> text(shop, R.id.txtBuyNum).equals("1"));
        click(shop.findViewById(R.id.txtOrder));
        SubmitOrdersActivity order = (SubmitOrdersActivity) next(shop);
        assertEquals("￥33.00", text(order, R.id.txtZFMoney)); // 32 + 1, no delivery
        payBy(order, R.id.lay2);
        await(order::isFinishing);
        JsonObject placed = lastOrder();
        // The eat-in choice from the opening dialog is stored as delivery_type 2.
        assertEquals(2, placed.get("delivery_type").getAsInt());
        assertEquals("33.00", placed.get("pay_money").getAsString());
        // The order carries the signed-in user's phone number.
        assertEquals(PHONE, placed.get("user_mobile").getAsString());

        TakeawayOrderActivity orders = (TakeawayOrderActivity) next(order);
        RecyclerView list = orders.findViewById(R.id.rcyView);
        await(() -> list.getAdapter().getItemCount() == 2);
        // The cancel button of the new top row cancels it, and both the row and the server show
        // the cancelled status.
        click(row(list, 0).findViewById(R.id.tvCancel));
        await(() -> "已取消".equals(((TextView) row(list, 0).findViewById(R.id.txtLx)).getText().toString()));
        assertEquals("已取消", lastOrder().get("order_status_text").getAsString());
    }

    // ===== helpers =====

    /** Signs in, lets the home screen save the shop's address, and opens the shop from its shortcut. */
    static TakeawayActivity openShop() {
        // t1 is the delivery choice, which every test except the eat-in one uses.
        return openShop(R.id.t1);
    }

    /** As above, choosing delivery (t1) or eating in the shop (t2) in the dialog the shop opens with. */
    static TakeawayActivity openShop(int type) {
        signIn();
        MainAct main = start(MainAct.class);
        // The shop reads the address that the home screen saves, so the shortcut is clicked only
        // after that address exists.
        await(() -> SharedPrefUtil.getAddrInfo() != null);
        View root = main.getWindow().getDecorView();
        // Lays out the home view tree before it is searched for the shortcut's text.
        layOut(root);
        withText(root, "点餐/外卖").performClick();
        TakeawayActivity shop = (TakeawayActivity) next(main);
        // The same id both finds the dialog that the shop opens with and clicks the choice inside
        // it.
        click(dialogWith(type).findViewById(type));
        RecyclerView foods = shop.findViewById(R.id.tcyViewRight);
        // Returns only once the menu has loaded its dishes, so callers can click row 0 at once.
        await(() -> foods.getAdapter().getItemCount() > 0);
        return shop;
    }

    /**
     * Returns a deep copy taken under the lock, so assertions read a snapshot that later server
     * changes cannot alter.
     */
    static JsonArray cart() {
        synchronized (StandInServer.class) {
            return StandInServer.user(PHONE).getAsJsonArray("food_cart").deepCopy();
        }
    }

    /** Opens the pay way dialog of an order screen, picks a way and confirms it. */
    static void payBy(Activity screen, int way) {
        // The submit screen pays through txtPlay, while an order detail pays through tvPayFee.
        click(screen.findViewById(screen instanceof SubmitOrdersActivity ? R.id.txtPlay : R.id.tvPayFee));
        // The pay way dialog is the one holding tvSurePay, which is clicked only after the way is
        // picked.
        Dialog ways = dialogWith(R.id.tvSurePay);
        click(ways.findViewById(way));
        click(ways.findViewById(R.id.tvSurePay));
    }

    /** The user's latest takeaway order. */
    static JsonObject lastOrder() {
        synchronized (StandInServer.class) {
            // Index 0 is read as the newest order. Callers get a copy taken under the lock.
            return StandInServer.user(PHONE).getAsJsonArray("food_orders").get(0).getAsJsonObject().deepCopy();
        }
    }
}

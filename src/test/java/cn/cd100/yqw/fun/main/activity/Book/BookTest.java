/*
 * Drives the hotel and dish booking screens against the test server, from the lists and their
 * category filters to the forms, pay-way sheets and password sheet. It then checks the orders the
 * server stored. Each test starts from the seeded user and reset data, with two hotels, two dish
 * places, two categories on each tab and a balance of 500. Tests read the results in two ways:
 * through the screens' views and toasts, and through the user's JSON on the server. That JSON
 * keeps book_orders newest first and is read under the StandInServer lock. Money values are the
 * exact strings the screens and server show.
 */
package cn.cd100.yqw.fun.main.activity.Book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import cn.cd100.yqw.R;
import cn.cd100.yqw.StandInTest;
import cn.cd100.yqw.fun.main.activity.Fragment.DishesFragment;
import cn.cd100.yqw.fun.main.activity.mine.CouponActivity;
import cn.cd100.yqw.utils.SharedPrefUtil;
import cn.cd100.yqw.utils.TimeUtil;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/** Hotel and dish booking: the two tabs, booking a room or a table, the booking orders and their details. */
public class BookTest extends StandInTest {

    @Test
    public void hotelTabFiltersByCategoryCountsNightsAndClaimsACoupon() {
        signIn();
        BookOrderActivity book = start(BookOrderActivity.class);
        RecyclerView hotels = book.findViewById(R.id.rcyHotel), cates = book.findViewById(R.id.rcyCate);
        // Both lists load asynchronously, so the test waits for the seeded two hotels and two
        // categories before reading any row.
        await(() -> hotels.getAdapter().getItemCount() == 2 && cates.getAdapter().getItemCount() == 2);
        assertEquals("茶园山居酒店", text(row(hotels, 0), R.id.txtName));
        await(() -> text(book, R.id.txtAddress).startsWith("四川省成都市武侯区茶园路8号"));
        // Default stay: check-in today, check-out tomorrow, so one night.
        assertEquals(TimeUtil.getDateStr(), text(book, R.id.txtCheckinData));
        assertEquals(TimeUtil.todayStr(), text(book, R.id.txtCheckoutData));
        assertEquals("1晚", text(book, R.id.txtOvernightData));

        // The second category holds only the one-room hotel at 180.00 a night.
        click(row(cates, 1));
        await(() -> hotels.getAdapter().getItemCount() == 1);
        assertEquals("竹林民宿", text(row(hotels, 0), R.id.txtName));
        assertEquals("180.00", text(row(hotels, 0), R.id.txtMoney));

        click(book.findViewById(R.id.txtCheckoutData));
        // A check-out three days ahead gives 3 nights through the date difference.
        pick(LocalDate.now().plusDays(3));
        assertEquals("3晚", text(book, R.id.txtOvernightData));
        click(book.findViewById(R.id.txtCheckoutData));
        // A check-out before check-in is refused with a toast and the previous check-out stays.
        pick(LocalDate.now().minusDays(1));
        assertEquals("结束日期不能小于开始日期", toast());
        assertEquals(LocalDate.now().plusDays(3).toString(), text(book, R.id.txtCheckoutData));

        click(book.findViewById(R.id.layYh));
        // The coupon sheet is a dialog, found as the newest showing dialog that holds rcyView.
        await(() -> dialogWith(R.id.rcyView) != null);
        RecyclerView offered = dialogWith(R.id.rcyView).findViewById(R.id.rcyView);
        assertEquals("预订满200享9折", text(row(offered, 0), R.id.txtcount));
        click(row(offered, 0));
        await(() -> "领取成功".equals(toast()));
        // The claimed coupon, id 3, is put first in the user's coupons.
        assertEquals(3, me().getAsJsonArray("coupons").get(0).getAsJsonObject().get("coupon_id").getAsInt());
        click(book.findViewById(R.id.layYh));
        await(() -> dialogWith(R.id.rcyView) != null);
        click(row(dialogWith(R.id.rcyView).findViewById(R.id.rcyView), 0));
        // Claiming the same coupon again is refused, and the count stays at the seeded one plus
        // the claimed one, 2.
        await(() -> "您已领取过该优惠券".equals(toast()));
        assertEquals(2, me().getAsJsonArray("coupons").size());
    }

    @Test
    public void roomForTwoWithACouponIsPaidByBalance() {
        signIn();
        // Raises the balance to 2000 and gives the user coupon 3, under the lock the server's
        // threads also take.
        synchronized (StandInServer.class) {
            me().addProperty("user_money", 2000);
            me().getAsJsonArray("coupons").add(new JsonParser().parse("{\"accept_id\": 802, \"coupon_id\": 3, \"status\": 1}"));
        }
        BookOrderActivity book = start(BookOrderActivity.class);
        RecyclerView hotels = book.findViewById(R.id.rcyHotel);
        await(() -> hotels.getAdapter().getItemCount() == 2);
        // layDown unfolds the hotel's room list inside its row; the second room costs 328.00.
        click(row(hotels, 0).findViewById(R.id.layDown));
        RecyclerView rooms = row(hotels, 0).findViewById(R.id.rcyHotelDetial);
        assertEquals(View.VISIBLE, rooms.getVisibility());
        click(row(rooms, 1).findViewById(R.id.tvYD));
        HotelInfoActivity info = (HotelInfoActivity) next(book);
        assertEquals("328.00", text(info, R.id.txtMoney));

        click(info.findViewById(R.id.txtNum));
        // Choosing 2 rooms in the number dialog gives two guest rows to fill.
        click(dialogWith(R.id.txt2).findViewById(R.id.txt2));
        RecyclerView guests = info.findViewById(R.id.rcyRZ);
        ((EditText) row(guests, 0).findViewById(R.id.edtRZ)).setText("李茶");
        ((EditText) row(guests, 1).findViewById(R.id.edtRZ)).setText("王园");
        ((EditText) info.findViewById(R.id.txtPhone)).setText(PHONE);
        click(info.findViewById(R.id.tvEndDate));
        pick(LocalDate.now().plusDays(2));
        assertEquals("共2晚", text(info, R.id.tvTotalDate));
        // 328 × 2 rooms × 2 nights = 1312.00.
        assertEquals("1312.00", text(info, R.id.txtMoney));

        click(info.findViewById(R.id.txtYh));
        CouponActivity coupons = (CouponActivity) next(info);
        RecyclerView mine = coupons.findViewById(R.id.rcyView);
        await(() -> mine.getAdapter().getItemCount() == 1);
        click(row(mine, 0).findViewById(R.id.rlay));
        row(mine, 0);
        click(coupons.findViewById(R.id.txtOk));
        // The coupon screen was started separately, so its result code and intent are handed to
        // the hotel screen by hand.
        shadowOf(info).receiveResult(coupons.getIntent(), shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        // Coupon 3 takes 10% off: 1312 × 0.9 = 1180.80.
        assertEquals("1180.80", text(info, R.id.txtMoney));
        click(info.findViewById(R.id.txtDetail));
        View costs = dialogWith(R.id.tvTotalFee).getWindow().getDecorView();
        // The cost dialog spells out price, rooms and nights and the total after the coupon.
        assertEquals("￥328.00x2间 x2晚", text(costs, R.id.tvHotelPrice));
        assertEquals("￥:1180.80", text(costs, R.id.tvTotalFee));
        click(costs.findViewById(R.id.txtClose));

        click(info.findViewById(R.id.txtPlay));
        payByBalance(PAY_PASSWORD);
        await(() -> "预定成功".equals(toast()));
        assertEquals(BookOrderListActivity.class, next(info).getClass());
        JsonObject o = order(0);
        // Status 2 is a paid order. Guest names are stored as a JSON array.
        assertEquals(2, o.get("order_status").getAsInt());
        assertEquals("1180.80", o.get("need_pay").getAsString());
        assertEquals("[\"李茶\",\"王园\"]", o.get("user_name").toString());
        assertEquals(2, o.get("reserve_num").getAsInt());
        assertEquals(LocalDate.now().plusDays(2).toString(), o.getAsJsonObject("order_info").get("end_time").getAsString());
        // 2000 − 1180.80 = 819.20 left.
        assertEquals(819.2, me().get("user_money").getAsDouble(), 1e-9);
    }

    @Test
    public void roomPaidByAlipayStaysUnpaid() {
        HotelInfoActivity info = bambooRoom();
        click(info.findViewById(R.id.txtPlay));
        // The pay-way sheet is the dialog holding lay2; lay2 picks the second pay way.
        Dialog way = dialogWith(R.id.lay2);
        click(way.findViewById(R.id.lay2));
        click(way.findViewById(R.id.tvSurePay));
        await(() -> "支付失败".equals(toast()));
        // Even though payment failed, the form closes and the booking order list opens.
        assertTrue(info.isFinishing());
        assertEquals(BookOrderListActivity.class, next(info).getClass());
        JsonObject o = order(0);
        // The order exists unpaid, status 1, with pay_way 2. The need_pay of 180.00 is one room
        // for one night, and the balance is untouched.
        assertEquals(1, o.get("order_status").getAsInt());
        assertEquals(2, o.get("pay_way").getAsInt());
        assertEquals("180.00", o.get("need_pay").getAsString());
        assertEquals(500, me().get("user_money").getAsDouble(), 1e-9);
    }

    @Test
    public void roomFormWantsGuestsPhoneDatesInOrderAndTheRightPassword() {
        HotelInfoActivity info = bambooRoom();
        ((EditText) info.findViewById(R.id.txtPhone)).setText("");
        // An emptied phone field is reported before anything else.
        click(info.findViewById(R.id.txtPlay));
        assertEquals("电话不能为空", toast());
        click(info.findViewById(R.id.txtNum));
        // Choosing 1 room in the number dialog leaves the single guest row empty, so the guest
        // check fails and no pay sheet (lay3) opens.
        click(dialogWith(R.id.txt1).findViewById(R.id.txt1));
        click(info.findViewById(R.id.txtPlay));
        assertEquals("入住人信息不完整", toast());
        assertNull(dialogWith(R.id.lay3));

        click(info.findViewById(R.id.tvStartDate));
        // A start date after the current end date is refused and the start date stays today.
        pick(LocalDate.now().plusDays(5));
        assertEquals("开始日期不能大于结束日期", toast());
        assertEquals(TimeUtil.getDateStr(), text(info, R.id.tvStartDate));

        ((EditText) row(info.findViewById(R.id.rcyRZ), 0).findViewById(R.id.edtRZ)).setText("李茶");
        ((EditText) info.findViewById(R.id.txtPhone)).setText(PHONE);
        click(info.findViewById(R.id.txtPlay));
        // An empty password is refused on the screen, before any request.
        payByBalance("");
        assertEquals("支付密码不能为空", toast());
        ((EditText) dialogWith(R.id.edPayPwd).findViewById(R.id.edPayPwd)).setText("000000");
        click(dialogWith(R.id.edPayPwd).findViewById(R.id.tvSurePay));
        // A wrong password comes back from the server. The form stays open, no order is stored and
        // the balance stays 500.
        await(() -> "支付密码错误".equals(toast()));
        assertFalse(info.isFinishing());
        assertEquals(0, me().getAsJsonArray("book_orders").size());
        assertEquals(500, me().get("user_money").getAsDouble(), 1e-9);
    }

    @Test
    public void dishesTabFiltersByCategoryAndCarriesThePickedTime() {
        signIn();
        View tab = dishesTab();
        RecyclerView dishes = tab.findViewById(R.id.rcyDishesOrder), cates = tab.findViewById(R.id.rcyDishes);
        // Same shape as the hotel tab: two dish places and two categories, narrowed to one place
        // by the second category.
        await(() -> dishes.getAdapter().getItemCount() == 2 && cates.getAdapter().getItemCount() == 2);
        click(row(cates, 1));
        await(() -> dishes.getAdapter().getItemCount() == 1);
        assertEquals("茶餐厅", text(row(dishes, 0), R.id.txtName));

        click(tab.findViewById(R.id.txtCheckinData));
        // The time dialog holds five NumberPickers, read in view order as year, month, day, hour
        // and minute.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> wheels = views(picker, NumberPicker.class);
        int year = wheels.get(0).getValue() + 1;
        wheels.get(0).setValue(year);
        wheels.get(2).setValue(1);
        // The expected text is built from the wheels themselves, in the yyyy-MM-dd HH:mm form the
        // tab shows, with the day forced to 01.
        String picked = String.format("%d-%02d-01 %02d:%02d", year, wheels.get(1).getValue(), wheels.get(3).getValue(), wheels.get(4).getValue());
        // The confirm button has no id the test uses, so it is found by its text 确定.
        for (TextView t : views(picker, TextView.class)) if ("确定".contentEquals(t.getText())) click(t);
        assertEquals(picked, text(tab, R.id.txtCheckinData));

        click(row(dishes, 0).findViewById(R.id.tvDishesYD));
        DishesInfoActivity info = (DishesInfoActivity) next((Activity) tab.getContext());
        // The booking screen shows the time picked on the tab, and the place with its seating type
        // followed by a trailing space.
        assertEquals(picked, text(info, R.id.txtDate));
        assertEquals("茶餐厅 大厅 ", text(info, R.id.txtType));
    }

    @Test
    public void tableWithChosenDishesAndSeatsIsPaidByBalance() {
        DishesInfoActivity info = feast();
        // The first table starts with its preset dishes at 86.00.
        assertEquals("86.00", text(info, R.id.txtMoney));
        click(info.findViewById(R.id.txtInfo));
        click(dialogWith(R.id.txtModify).findViewById(R.id.txtModify));
        Dialog menu = dialogWith(R.id.txtOut);
        // Ticking the second dish in the menu dialog adds it: 86.00 + 38.00 = 124.00.
        click(row(menu.findViewById(R.id.rcyView), 1).findViewById(R.id.check_select));
        click(menu.findViewById(R.id.txtPlay));
        assertEquals("124.00", text(info, R.id.txtMoney));
        click(info.findViewById(R.id.layModer));
        // txtThree sets 3 people, stored as reserve_num.
        click(dialogWith(R.id.txtThree).findViewById(R.id.txtThree));

        ((EditText) info.findViewById(R.id.edtRZ)).setText("李茶");
        ((EditText) info.findViewById(R.id.txtPhone)).setText(PHONE);
        click(info.findViewById(R.id.txtPlay));
        payByBalance(PAY_PASSWORD);
        await(() -> "预定成功".equals(toast()));
        assertEquals(BookOrderListActivity.class, next(info).getClass());
        JsonObject o = order(0);
        // order_type 2 marks a dish order; it is paid (status 2) with three dishes.
        assertEquals(2, o.get("order_type").getAsInt());
        assertEquals(2, o.get("order_status").getAsInt());
        assertEquals("124.00", o.get("need_pay").getAsString());
        assertEquals(3, o.get("reserve_num").getAsInt());
        assertEquals(text(info, R.id.txtDate), o.get("arrival_time").getAsString());
        assertEquals(3, o.getAsJsonObject("order_info").getAsJsonArray("foods_info").size());
        // 500 − 124 = 376 left.
        assertEquals(376, me().get("user_money").getAsDouble(), 1e-9);
    }

    @Test
    public void tableFormWantsDishesNameAndAValidPhone() {
        DishesInfoActivity info = feast();
        ((EditText) info.findViewById(R.id.txtPhone)).setText("12345");
        // With an invalid phone and no name, the name is checked first.
        click(info.findViewById(R.id.txtPlay));
        assertEquals("姓名不能为空", toast());
        ((EditText) info.findViewById(R.id.edtRZ)).setText("李茶");
        click(info.findViewById(R.id.txtPlay));
        // The phone check shows MobileUtil's toast, because 12345 is not 11 digits starting with
        // 1.
        assertEquals("请输入正确的手机号", toast());

        click(info.findViewById(R.id.txtInfo));
        click(dialogWith(R.id.txtModify).findViewById(R.id.txtModify));
        Dialog menu = dialogWith(R.id.txtOut);
        RecyclerView all = menu.findViewById(R.id.rcyView);
        // Unticking the two preset dishes, rows 0 and 2, leaves none, so the total is 0.00.
        click(row(all, 0).findViewById(R.id.check_select));
        click(row(all, 2).findViewById(R.id.check_select));
        click(menu.findViewById(R.id.txtOut));
        assertEquals("0.00", text(info, R.id.txtMoney));
        ((EditText) info.findViewById(R.id.txtPhone)).setText(PHONE);
        click(info.findViewById(R.id.txtPlay));
        assertEquals("菜品不能为空", toast());
        // No dishes stops the form before the pay sheet opens.
        assertNull(dialogWith(R.id.lay3));
    }

    @Test
    public void orderListFiltersByStatusCancelsAndOpensDetails() throws IOException {
        signIn();
        // Creates orders straight through the server. The hotel order uses the second pay way and
        // stays unpaid. The dish order is paid by balance with the password.
        int hotel = post("create_hotel_order", "hotel_id", 402, "hotel_info_id", 4021, "reserve_num", 1, "user_name", "李茶",
                "start_time", TimeUtil.getDateStr(), "end_time", TimeUtil.todayStr(), "pay_way", 2);
        int dish = post("create_foods_order", "food_id", 501, "foods_info", Arrays.asList(5011), "reserve_num", 2, "user_name", "李茶",
                "arrival_time", "2030-05-01 18:30", "pay_way", 3, "pay_pwd", PAY_PASSWORD);
        BookOrderListActivity list = start(BookOrderListActivity.class);
        RecyclerView rv = list.findViewById(R.id.rcyView);
        await(() -> rv.getAdapter().getItemCount() == 2);
        // Newest first: the paid dish order is row 0 and waits for confirmation, so its pay row is
        // hidden. The hotel order is row 1.
        assertEquals("茶园农家宴", text(row(rv, 0), R.id.txtName));
        assertEquals("待确认", text(row(rv, 0), R.id.txtLx));
        assertEquals(View.GONE, row(rv, 0).findViewById(R.id.rlayPay).getVisibility());
        assertEquals("入住日期：" + TimeUtil.getDateStr(), text(row(rv, 1), R.id.txtInData));
        assertEquals("¥180.00", text(row(rv, 1), R.id.txtHJMoney));

        click(row(rv, 0));
        // A row click starts the matching detail screen with the order id in the extra id.
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(BookDishesInfoActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(dish, opened.getIntExtra("id", 0));
        click(row(rv, 1));
        opened = shadowOf(list).getNextStartedActivity();
        assertEquals(BookHotelInfoActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(hotel, opened.getIntExtra("id", 0));

        // the paid, unconfirmed table is listed under 待确认
        assertEquals("待确认", text(list, R.id.txtSure));
        // The 待确认 filter keeps only the paid dish order.
        click(list.findViewById(R.id.txtSure));
        await(() -> rv.getAdapter().getItemCount() == 1 && "茶园农家宴".equals(text(row(rv, 0), R.id.txtName)));

        click(list.findViewById(R.id.txtPayment));
        await(() -> rv.getAdapter().getItemCount() == 1 && "竹林民宿".equals(text(row(rv, 0), R.id.txtName)));
        // The 待付款 filter keeps the unpaid hotel order; cancelling it empties the list and shows
        // the empty view.
        click(row(rv, 0).findViewById(R.id.txtQx));
        await(() -> "操作成功".equals(toast()) && rv.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, list.findViewById(R.id.lay_empty).getVisibility());
        // The hotel order is index 1 on the server, behind the newer dish order.
        assertEquals("已取消", order(1).get("order_status_text").getAsString());

        // opened still holds the intent of the hotel detail, so the cancelled order's detail opens
        // with neither pay nor cancel shown.
        BookHotelInfoActivity detail = start(BookHotelInfoActivity.class, opened);
        await(() -> "已取消".equals(text(detail, R.id.txtType)));
        assertEquals(View.GONE, detail.findViewById(R.id.tvPayFee).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tvCancel).getVisibility());
    }

    @Test
    public void hotelOrderDetailShowsItsCostsAndIsPaidByBalance() throws IOException {
        signIn();
        int id = post("create_hotel_order", "hotel_id", 401, "hotel_info_id", 4012, "reserve_num", 1, "user_name", "李茶,王园",
                "start_time", TimeUtil.getDateStr(), "end_time", TimeUtil.todayStr(), "pay_way", 1);
        BookHotelInfoActivity detail = start(BookHotelInfoActivity.class, new Intent().putExtra("id", id));
        await(() -> "茶园山居酒店".equals(text(detail, R.id.txtName)));
        assertEquals("待付款", text(detail, R.id.txtType));
        // An unpaid order shows the 15-minute payment note. Guest names are split at the comma and
        // each is followed by a space.
        assertEquals("请在15分钟内付款", text(detail, R.id.txtTypecount));
        assertEquals("李茶 王园 ", text(detail, R.id.txtMDR));
        assertEquals("￥：328.00", text(detail, R.id.tvNeedPayFee));

        click(detail.findViewById(R.id.layMx));
        DetailActivity costs = (DetailActivity) next(detail);
        // One room of 328 for one night, no discount.
        assertEquals("￥328.00x1间1晚", text(costs, R.id.txtMxMoney));
        assertEquals("-￥0.00", text(costs, R.id.txtYhMoney));
        assertEquals("￥328.00", text(costs, R.id.txtZMoney));

        click(detail.findViewById(R.id.tvPayFee));
        // The password sheet shows the fee, read from the dialog payByBalance returns.
        assertEquals("￥：328.00", text(payByBalance(PAY_PASSWORD).getWindow().getDecorView(), R.id.tvPayFee));
        await(() -> "支付成功".equals(toast()));
        assertTrue(detail.isFinishing());
        assertEquals(2, order(0).get("order_status").getAsInt());
        // 500 − 328 = 172 left.
        assertEquals(172, me().get("user_money").getAsDouble(), 1e-9);
    }

    @Test
    public void dishOrderDetailStaysUnpaidByWeChatThenIsPaidByBalance() throws IOException {
        signIn();
        int id = post("create_foods_order", "food_id", 502, "foods_info", Arrays.asList(5021, 5022), "reserve_num", 4, "user_name", "李茶",
                "arrival_time", "2030-05-01 18:30", "pay_way", 2);
        Intent open = new Intent().putExtra("id", id);
        BookDishesInfoActivity detail = start(BookDishesInfoActivity.class, open);
        await(() -> "茶餐厅".equals(text(detail, R.id.txtName)));
        assertEquals("大厅", text(detail, R.id.txtCount));
        assertEquals("2030-05-01 18:30", text(detail, R.id.txtDate));
        assertEquals("4", text(detail, R.id.txtRS));
        // Two dishes for four people come to 146.00. The dish dialog lists exactly those two.
        assertEquals("￥: 146.00", text(detail, R.id.tvPayFee));
        click(detail.findViewById(R.id.rlayInfo));
        assertEquals(2, ((RecyclerView) dialogWith(R.id.txtModify).findViewById(R.id.rcyView)).getAdapter().getItemCount());

        click(detail.findViewById(R.id.txtPlay));
        Dialog way = dialogWith(R.id.lay1);
        click(way.findViewById(R.id.lay1));
        click(way.findViewById(R.id.tvSurePay));
        // Paying the first way closes the detail screen at once; the order stays unpaid with
        // pay_way 1.
        await(detail::isFinishing);
        assertEquals(1, order(0).get("order_status").getAsInt());
        assertEquals(1, order(0).get("pay_way").getAsInt());

        // A new detail screen for the same order lets it be paid again by balance: 500 − 146 =
        // 354.
        BookDishesInfoActivity again = start(BookDishesInfoActivity.class, open);
        await(() -> "待付款".equals(text(again, R.id.txtType)));
        click(again.findViewById(R.id.txtPlay));
        payByBalance(PAY_PASSWORD);
        await(() -> "支付成功".equals(toast()));
        assertEquals(2, order(0).get("order_status").getAsInt());
        assertEquals(354, me().get("user_money").getAsDouble(), 1e-9);
    }

    // ===== helpers =====

    /** Signed in, the hotel tab's one-room hotel (竹林民宿) opened, one guest and a phone typed. */
    private static HotelInfoActivity bambooRoom() {
        // Opens the second hotel, which has one room at 180.00, and fills the only guest row and
        // the phone, so each test begins with a valid form.
        signIn();
        BookOrderActivity book = start(BookOrderActivity.class);
        RecyclerView hotels = book.findViewById(R.id.rcyHotel);
        await(() -> hotels.getAdapter().getItemCount() == 2);
        click(row(hotels, 1).findViewById(R.id.tvHotelYD));
        HotelInfoActivity info = (HotelInfoActivity) next(book);
        ((EditText) row(info.findViewById(R.id.rcyRZ), 0).findViewById(R.id.edtRZ)).setText("李茶");
        ((EditText) info.findViewById(R.id.txtPhone)).setText(PHONE);
        return info;
    }

    /** The dishes tab of the booking screen, its lists loading. */
    private static View dishesTab() {
        BookOrderActivity book = start(BookOrderActivity.class);
        click(book.findViewById(R.id.txtDishes));
        // The dishes tab is a fragment of the booking screen, so its view is found among the
        // screen's fragments after the tab is clicked.
        for (Fragment f : book.getSupportFragmentManager().getFragments()) if (f instanceof DishesFragment) return f.getView();
        throw new AssertionError("no dishes tab");
    }

    /** Signed in, the first table (茶园农家宴) opened from the dishes tab. */
    private static DishesInfoActivity feast() {
        signIn();
        View tab = dishesTab();
        RecyclerView dishes = tab.findViewById(R.id.rcyDishesOrder);
        await(() -> dishes.getAdapter().getItemCount() == 2);
        click(row(dishes, 0).findViewById(R.id.tvDishesYD));
        // The tab's context is the booking activity, which started the table screen.
        return (DishesInfoActivity) next((Activity) tab.getContext());
    }

    /** In the pay-way sheet: balance, confirm, then the payment password; returns the password sheet. */
    private static Dialog payByBalance(String pwd) {
        // Each sheet is found as the newest showing dialog holding the given id: lay3 is the
        // balance choice, edPayPwd the password field. The password sheet is returned so callers
        // can read it.
        Dialog way = dialogWith(R.id.lay3);
        click(way.findViewById(R.id.lay3));
        click(way.findViewById(R.id.tvSurePay));
        Dialog pay = dialogWith(R.id.edPayPwd);
        ((EditText) pay.findViewById(R.id.edPayPwd)).setText(pwd);
        click(pay.findViewById(R.id.tvSurePay));
        return pay;
    }

    /** Picks a day in the date picker that is showing. */
    private static void pick(LocalDate day) {
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // LocalDate months run from 1, the picker's from 0, hence the −1.
        d.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        click(d.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Sends a booking action to the stand-in as the app does, for orders a test starts from; returns the new order's id. */
    private static int post(String action, Object... kv) throws IOException {
        JsonObject body = new JsonObject();
        // The action name is appended to a fixed path in the c field. The body also carries the
        // saved login token and the phone, so signIn must run first.
        body.addProperty("c", "user/prepare_in-" + action);
        body.addProperty("token", SharedPrefUtil.getToken(RuntimeEnvironment.getApplication()));
        body.addProperty("user_mobile", PHONE);
        // Each name-value pair of kv becomes a JSON field, so lists such as foods_info become
        // arrays.
        for (int k = 0; k < kv.length; k += 2) body.add((String) kv[k], new Gson().toJsonTree(kv[k + 1]));
        HttpURLConnection http = (HttpURLConnection) new URL(StandInServer.start().baseUrl() + "index.php").openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        http.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        JsonObject r = new JsonParser().parse(new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
        // Fails with the whole reply when errno is not 0.
        assertEquals(r.toString(), 0, r.get("errno").getAsInt());
        // The new order is the newest, so it sits at index 0.
        return order(0).get("order_id").getAsInt();
    }

    private static JsonObject me() {
        return StandInServer.user(PHONE);
    }

    /** The user's booking order at index k (newest first), as the stand-in holds it now. */
    private static JsonObject order(int k) {
        synchronized (StandInServer.class) {
            // A deep copy taken under the lock, so later changes by the server's threads cannot
            // alter what the test reads.
            return me().getAsJsonArray("book_orders").get(k).getAsJsonObject().deepCopy();
        }
    }

    /**
     * Collects every view of the given type under root, depth first, in the order the dialog lays
     * them out.
     */
    private static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) found.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) root).getChildCount(); k++) found.addAll(views(((ViewGroup) root).getChildAt(k), type));
        }
        return found;
    }
}

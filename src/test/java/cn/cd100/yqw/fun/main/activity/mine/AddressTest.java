/*
 * Drives the mall and takeaway address screens as a user does and checks both the shown rows and
 * the address records that StandInServer keeps for PHONE. The first test goes from the mine tab to
 * the address list, then into NewAddressActivity for its save-time refusals, the area wheel
 * dialog, saving, default toggling, editing and deletion. The second test adds an address from the
 * takeaway tab through NewFoodsAddressActivity. The third opens the two order-side pickers and
 * checks that each hands back the tapped address as its result. follow() asserts which screen a
 * click started, so each step fails early if a tap leads elsewhere.
 */
package cn.cd100.yqw.fun.main.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import cn.cd100.yqw.R;
import cn.cd100.yqw.citypick.widget.wheel.WheelView;
import cn.cd100.yqw.fun.bean.newbean.AddressManagmentBean;
import cn.cd100.yqw.fun.main.home.main.MineAct;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import server.StandInServer;

public class AddressTest extends MineScreens {

    @Test
    public void aMallAddressIsAddedMadeDefaultEditedAndDeleted() {
        signIn();
        MineAct mine = show(MineAct.class);
        click(mine, R.id.layAddrManger);
        AddressManagementActivity list = follow(mine, AddressManagementActivity.class).get();
        RecyclerView rv = list.findViewById(R.id.rcyView);
        // The seeded user starts with one mall address, which is the default.
        await(() -> count(rv) == 1);
        assertEquals("四川省成都市武侯区茶园路8号", row(rv, 0, R.id.txtAddress));
        assertEquals("已设为默认", row(rv, 0, R.id.check_select));

        click(list, R.id.txtNewAddress);
        NewAddressActivity add = follow(list, NewAddressActivity.class).get();
        // Each entry holds a view id to type into (0 for none), the text to type, and the toast
        // the next save shows. The order matters: each step fills one more field, so the save
        // stops at the next unmet check.
        Object[][] refused = {{0, "", "请输入收货人"}, {R.id.edName, "王五", "请输入手机号"},
                {R.id.edPhone, "12345", "请输入正确的手机号"}, {R.id.edPhone, "13700137000", "请选择所在地区"}};
        for (Object[] r : refused) {
            if ((Integer) r[0] != 0) {
                type(add, (Integer) r[0], (String) r[1]);
            }
            click(add, R.id.tvSave);
            // The toast is read straight after the click with no await, so these refusals are
            // shown during the click itself, before any request.
            assertEquals(r[2], toast());
        }
        click(add, R.id.tvArea);
        await(() -> dialog().findViewById(R.id.wvCity) != null);
        ((WheelView) dialog().findViewById(R.id.wvCity)).setCurrentItem(1);
        click(dialog().findViewById(R.id.tvSure));
        assertEquals("四川省 雅安市 名山区", text(add, R.id.tvArea));
        click(add, R.id.tvSave);
        assertEquals("请输入详细地址", toast());
        type(add, R.id.edAddress, "茶马古道1号");
        click(add, R.id.tvSave);
        // The save goes through a request, so its toast is awaited rather than read at once.
        awaitToast("保存成功");
        assertTrue(add.isFinishing());
        // The new address is appended as the second row while the list is still the open screen.
        await(() -> count(rv) == 2);
        assertEquals("四川省雅安市名山区茶马古道1号", row(rv, 1, R.id.txtAddress));
        assertEquals("设为默认", row(rv, 1, R.id.check_select));

        click(row(rv, 1).findViewById(R.id.check_select));
        awaitToast("设置成功");
        // After it becomes the default, the new address moves to row 0, so the list puts the
        // default first.
        await(() -> row(rv, 0, R.id.txtName).equals("王五"));
        assertEquals("已设为默认", row(rv, 0, R.id.check_select));
        assertEquals("设为默认", row(rv, 1, R.id.check_select));
        // Tapping the default's marker again cancels it, leaving no default at all.
        click(row(rv, 0).findViewById(R.id.check_select));
        awaitToast("取消成功");
        await(() -> row(rv, 0, R.id.check_select).equals("设为默认"));
        assertEquals("设为默认", row(rv, 1, R.id.check_select));

        // With no default, the test does not fix the row order, so it looks up which row holds the
        // new address.
        int added = row(rv, 1, R.id.txtName).equals("王五") ? 1 : 0;
        click(row(rv, added).findViewById(R.id.imRedact));
        NewAddressActivity edit = follow(list, NewAddressActivity.class).get();
        await(() -> text(edit, R.id.edName).equals("王五"));
        assertEquals("四川省 雅安市 名山区", text(edit, R.id.tvArea));
        type(edit, R.id.edAddress, "茶马古道2号");
        click(edit, R.id.tvSave);
        // Saving the edit updates the same row rather than adding one.
        await(() -> row(rv, added, R.id.txtAddress).equals("四川省雅安市名山区茶马古道2号"));

        click(row(rv, added).findViewById(R.id.imgDelete));
        awaitToast("删除成功");
        await(() -> count(rv) == 1);
        JsonArray kept = StandInServer.user(PHONE).getAsJsonArray("addresses");
        // Two entries remain after the delete because this array holds every address of the user,
        // not only those of the mall tab.
        assertEquals(2, kept.size());
        JsonObject left = kept.get(0).getAsJsonObject();
        assertEquals(901, left.get("address_id").getAsInt());
        // The seeded address 901 stays, with its default flag still cleared by the cancel above.
        assertEquals(0, left.get("is_default").getAsInt());
    }

    @Test
    public void aTakeawayAddressIsAddedOnItsTab() {
        signIn();
        AddressManagementActivity list = show(AddressManagementActivity.class);
        RecyclerView rv = list.findViewById(R.id.rcyView);
        await(() -> count(rv) == 1);
        // The tab is found by its label, since it has no id the test uses.
        click(withText(list.getWindow().getDecorView(), "外卖地址"));
        await(() -> row(rv, 0, R.id.txtAddress).equals("四川省成都市武侯区天府大道100号"));

        click(list, R.id.txtNewAddress);
        NewFoodsAddressActivity add = follow(list, NewFoodsAddressActivity.class).get();
        assertEquals("新增外卖地址", text(add, R.id.title_text));
        type(add, R.id.edName, "赵六");
        type(add, R.id.edPhone, "13600136000");
        click(add, R.id.tvArea);
        await(() -> dialog().findViewById(R.id.tvSure) != null);
        click(dialog().findViewById(R.id.tvSure));
        type(add, R.id.edAddress, "科华北路1号");
        click(add, R.id.tvSave);
        awaitToast("保存成功");
        await(() -> count(rv) == 2);
        assertEquals("四川省成都市武侯区科华北路1号", row(rv, 1, R.id.txtAddress));
        JsonArray all = StandInServer.user(PHONE).getAsJsonArray("addresses");
        // The newly saved address is the last entry of the array; type 2 is what the takeaway tab
        // stores.
        JsonObject saved = all.get(all.size() - 1).getAsJsonObject();
        assertEquals(2, saved.get("address_type").getAsInt());
        assertEquals("赵六", saved.get("user_name").getAsString());
    }

    @Test
    public void theOrderAddressPickersHandBackTheTappedAddress() {
        signIn();
        // Each entry pairs a picker screen with the id of the one address it lists: 901 for the
        // mall, 902 for takeaway.
        Object[][] pickers = {{ShopAddressManger_Act.class, 901}, {WmAddressManger_Act.class, 902}};
        for (Object[] p : pickers) {
            @SuppressWarnings("unchecked")
            Activity pick = open((Class<Activity>) p[0], new Intent().putExtra("type", 1)).get();
            RecyclerView rv = pick.findViewById(R.id.rcyView);
            await(() -> count(rv) == 1);
            click(row(rv, 0));
            assertTrue(pick.isFinishing());
            // The result is read from the shadow, because no caller screen is open to receive it.
            assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
            AddressManagmentBean.AddressListBean bean = (AddressManagmentBean.AddressListBean)
                    shadowOf(pick).getResultIntent().getSerializableExtra("bean");
            assertEquals(p[1], bean.getAddress_id());
        }
    }
}

/*
 * Tests the team and membership features reached from the mine tab: binding an inviter by code,
 * listing invitees with the rules and invite dialogs, and buying a membership with the balance and
 * the payment password. WANG is a second seeded user. The first test signs in as WANG through the
 * login screen; the others sign in as the default user and seed WANG's records first. Each test
 * checks both the mine tab, which stays open and refreshes, and the user records in StandInServer.
 */
package cn.cd100.yqw.fun.main.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import cn.cd100.yqw.R;
import cn.cd100.yqw.fun.main.home.main.MineAct;

import com.google.gson.JsonObject;

import org.junit.Test;

import server.StandInServer;

public class TeamTest extends MineScreens {

    private static final String WANG = "13900139000";

    @Test
    public void bindingAnInviterByCodeShowsItOnTheMineTab() {
        // Signs in through the login screen as the second user, who has no inviter yet.
        signIn(WANG, "wang12345");
        MineAct mine = show(MineAct.class);
        await(() -> text(mine, R.id.tvUserName).equals("茶园老王"));
        // The no-inviter marker is shown before binding.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tvNoBinder).getVisibility());
        click(mine, R.id.layMine);
        Binder_Act bind = follow(mine, Binder_Act.class).get();
        click(bind, R.id.tvBinder);
        // An empty code is refused at once, so the toast is read without waiting.
        assertEquals("邀请码不能为空", toast());
        // These codes reach the server: the first does not exist and the second is the user's own,
        // so their toasts are awaited.
        String[][] refused = {{"YQW9999", "邀请码不存在"}, {"YQW0002", "不能绑定自己的邀请码"}};
        for (String[] r : refused) {
            type(bind, R.id.edInvtationCode, r[0]);
            click(bind, R.id.tvBinder);
            awaitToast(r[1]);
        }
        type(bind, R.id.edInvtationCode, "YQW0001");
        click(bind, R.id.tvBinder);
        awaitToast("绑定成功");
        assertTrue(bind.isFinishing());
        await(() -> text(mine, R.id.tvSJ).equals("上级：茶友小李"));
        assertEquals(View.GONE, mine.findViewById(R.id.tvNoBinder).getVisibility());
        // Once bound, the marker hides and the entry to binding is disabled, so an inviter is
        // bound only once.
        assertFalse(mine.findViewById(R.id.layMine).isEnabled());
        // The inviter is the user with id 1, whose code was typed.
        assertEquals(1, StandInServer.user(WANG).get("invite_id").getAsInt());
    }

    @Test
    public void myTeamListsInviteesAndShowsTheCodeAndRules() {
        // Makes WANG an invitee of user 1, the default user whose team is listed below.
        StandInServer.user(WANG).addProperty("invite_id", 1);
        StandInServer.user(WANG).addProperty("invite_time", "2024-03-08 12:00:00");
        signIn();
        MineAct mine = show(MineAct.class);
        click(mine, R.id.tvMyGroup);
        MyGroupActivity team = follow(mine, MyGroupActivity.class).get();
        RecyclerView rv = team.findViewById(R.id.rcyView);
        // The list and the total are loaded separately, so the test waits for both.
        await(() -> count(rv) == 1 && text(team, R.id.txtMoney).equals("320.00"));
        assertEquals("1", text(team, R.id.txtSum));
        assertEquals("茶园老王", row(rv, 0, R.id.txtName));
        assertEquals("2024-03-08 12:00:00", row(rv, 0, R.id.txtDate));

        click(team, R.id.tv_right);
        // The rule text is read from the dialog's window, because it is not part of the activity's
        // views.
        assertTrue(text(dialog().getWindow().getDecorView(), R.id.tvRuleInfo).contains("邀请码"));
        click(dialog().findViewById(R.id.tvSure));
        click(team, R.id.txtSave);
        Dialog invite = dialog();
        assertEquals("YQW0001", text(invite.getWindow().getDecorView(), R.id.txtNumber));
        click(invite.findViewById(R.id.txtCopy));
        ClipboardManager cm = (ClipboardManager) team.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts the invite code on the system clipboard.
        assertEquals("YQW0001", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aMembershipIsOpenedWithTheBalanceAndPaymentPassword() {
        signIn();
        MineAct mine = show(MineAct.class);
        await(() -> text(mine, R.id.tvMember).equals("普通会员"));
        // The open-membership entry shows only while the user is an ordinary member.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.layKTmember).getVisibility());
        click(mine, R.id.tvOpening);
        MembersOnlyActivity members = follow(mine, MembersOnlyActivity.class).get();
        RecyclerView rv = members.findViewById(R.id.rcyMember);
        // Three levels are listed; row 0, the current level, offers to view rights, and row 1
        // shows its price.
        await(() -> count(rv) == 3);
        assertEquals("查看权益", row(rv, 0, R.id.tvRecord));
        assertEquals("￥99.00 立即开通", row(rv, 1, R.id.tvRecord));

        click(row(rv, 1).findViewById(R.id.rlayMemOpen1));
        await(() -> dialog() instanceof AlertDialog);
        // A confirm dialog comes first, and its positive button opens the payment dialog.
        click(((AlertDialog) dialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        Dialog pay = dialog();
        click(pay.findViewById(R.id.tvSurePay));
        // An empty payment password is refused at once, before any request.
        assertEquals("支付密码不能为空", toast());
        ((EditText) pay.findViewById(R.id.edPayPwd)).setText(PAY_PASSWORD);
        click(pay.findViewById(R.id.tvSurePay));
        awaitToast("开通成功");
        JsonObject user = StandInServer.user(PHONE);
        assertEquals(2, user.get("identity").getAsInt());
        // The stored balance is 401 after paying the 99.00 price.
        assertEquals(401, user.get("user_money").getAsDouble(), 0);
        await(() -> text(mine, R.id.tvMember).equals("银卡会员"));
        // After the purchase, the mine tab shows the new level and hides the entry.
        assertEquals(View.GONE, mine.findViewById(R.id.layKTmember).getVisibility());
        // The bought level's row now offers to view rights, like the current level.
        await(() -> row(rv, 1, R.id.tvRecord).equals("查看权益"));
    }
}

/*
 * Drives SplusSDKMethod's pay entry points on a launched game and checks both halves. The first is
 * the order SplusServer records at /pay/order, read through server.orders. The second is the
 * PayOrderInfo that BDGameSDK last received, together with the toasts and SDL callbacks each
 * outcome brings. BDGameSDK.payResult chooses the stub's answer, -30 unless a test sets it, so the
 * default path ends in the cancel toast.
 */
package org.libsdl.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.android.splus.sdk.apiinterface.APIConstants;
import com.android.splus.sdk.apiinterface.RechargeBean;
import com.baidu.gamesdk.BDGameSDK;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

/**
 * Pay: the splus order, then Baidu's pay with it.
 */
public class PayTest extends AppTestBase {

    /**
     * A fixed order in which only the amount varies. The game hands it on to BDGameSDK as cents,
     * so 12.5 gives 1250 and 6 gives 600.
     */
    private static RechargeBean order(float money) {
        RechargeBean bean = new RechargeBean();
        bean.setServerId(3);
        bean.setRoleId("r1");
        bean.setOutOrderid("game-1");
        bean.setProductName("60 gems");
        bean.setMoney(money);
        return bean;
    }

    private static Map<String, String> lastOrder() {
        // SplusServer appends orders, so the last entry is the most recent one.
        return server.orders.get(server.orders.size() - 1);
    }

    @Test
    public void payPlacesTheSplusOrderThenBaiduAnswersUnpaid() {
        SDLActivity activity = launch();
        String uid = uidOf(logins().get(0));
        SplusSDKMethod.quotaPaySplus(activity, order(12.5f));
        waitFor("pay answer", () -> toasted("支付取消"));
        Map<String, String> placed = lastOrder();
        assertEquals(uid, placed.get("uid"));
        assertEquals("bd", placed.get("payway"));
        assertEquals("game-1", placed.get("outOrderid"));
        assertEquals("60 gems", placed.get("pext"));
        // The order id SplusServer generated must come back as BDGameSDK's cooperator serial,
        // which ties the two halves together.
        assertEquals(placed.get("orderid"), BDGameSDK.lastPayOrder.getCooperatorOrderSerial());
        assertEquals(1250, BDGameSDK.lastPayOrder.getTotalPriceCent());
    }

    @Test
    public void aPaidResultIsReportedAsSuccess() {
        SDLActivity activity = launch();
        BDGameSDK.payResult = 0;
        SplusSDKMethod.quotaPaySplus(activity, order(6));
        waitFor("paid", () -> !server.orders.isEmpty() && toasted("支付成功:" + lastOrder().get("orderid")));
    }

    @Test
    public void aFailedOrderLeavesPayWith1002() {
        SDLActivity activity = launch();
        APIConstants.PAY_URL = "http://127.0.0.1:1/pay/order";
        SplusSDKMethod.quotaPaySplus(activity, order(6));
        waitFor("onLeavePay", () -> sdl("onLeavePay code:1002").size() == 1);
        assertTrue(toasted("支付失败"));
    }

    @Test
    public void aBaiduPayErrorLeavesPayAndAnUnknownResultIsReported() {
        SDLActivity activity = launch();
        BDGameSDK.payResult = -31;
        SplusSDKMethod.quotaPaySplus(activity, order(6));
        waitFor("onLeavePay", () -> sdl("onLeavePay code:1002").size() == 1);
        assertTrue(toasted("支付失败"));
        // The first call shows that -31 is treated like a failed order (code 1002). -32 is
        // expected to fall through to the unknown-result toast.
        BDGameSDK.payResult = -32;
        SplusSDKMethod.quotaPaySplus(activity, order(6));
        waitFor("unknown result", () -> toasted("支付异常"));
    }

    @Test
    public void noOrderWithoutAnAmountOrABaiduLogin() {
        SDLActivity activity = launch();
        int orders = server.orders.size();
        // The three calls each stop before an order is placed: a null bean, a zero amount, and no
        // BDGameSDK login after logout. The unchanged order count at the end shows none of them
        // reached the server.
        SplusSDKMethod.quotaPaySplus(activity, null);
        assertTrue(toasted("充值异常"));
        SplusSDKMethod.quotaPaySplus(activity, order(0));
        assertTrue(toasted("购买金额大于0!"));
        BDGameSDK.logout();
        SplusSDKMethod.quotaPaySplus(activity, order(6));
        assertTrue(toasted("未登录状态,请重新登录游戏"));
        assertTrue(toasted("支付异常"));
        assertEquals(orders, server.orders.size());
    }

    @Test
    public void payDialogPaysTheAmountTyped() {
        SDLActivity activity = launch();
        SplusSDKMethod.quotaPaySplus(activity);
        EditText amount = find(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView());
        // The pay button is taken as the second child of the amount field's parent, so this
        // depends on the dialog's layout keeping that order.
        Button pay = (Button) ((ViewGroup) amount.getParent()).getChildAt(1);
        pay.performClick();
        assertTrue(toasted("请输入金额"));
        // The empty-field click must not pay. lastPayOrder is cleared so the wait below sees only
        // the pay made with the typed amount.
        BDGameSDK.lastPayOrder = null;
        amount.setText("6");
        pay.performClick();
        waitFor("Baidu pay", () -> BDGameSDK.lastPayOrder != null);
        assertEquals(600, BDGameSDK.lastPayOrder.getTotalPriceCent());
    }

    /**
     * Depth-first search for the first EditText in the view tree, returning null when there is
     * none.
     */
    private static EditText find(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void myCardPayHandsItsOrderOnToBaidusPay() {
        SDLActivity activity = launch();
        BDGameSDK.lastPayOrder = null;
        // MyCard pay also places a splus order, and its id becomes BDGameSDK's serial. 30 gives
        // 3000 cents, and the default -30 answer ends in the cancel toast.
        SplusSDKMethod.mycardPaySplus(activity, order(30));
        waitFor("Baidu pay", () -> BDGameSDK.lastPayOrder != null);
        assertEquals(lastOrder().get("orderid"), BDGameSDK.lastPayOrder.getCooperatorOrderSerial());
        assertEquals(3000, BDGameSDK.lastPayOrder.getTotalPriceCent());
        assertTrue(toasted("支付取消"));
    }
}

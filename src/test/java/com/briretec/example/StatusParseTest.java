package com.briretec.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.briretec.base.constant.GoodsStatus;
import com.briretec.base.constant.OrderStateEnum;
import com.briretec.base.constant.PayStateEnum;
import com.briretec.base.constant.PayWayEnum;

import org.junit.jupiter.api.Test;

class StatusParseTest {

    @Test
    void parseFindsCodesIgnoringCaseAndGivesNullOtherwise() {
        assertEquals(GoodsStatus.STOCKOUT, GoodsStatus.parse(4));
        assertNull(GoodsStatus.parse(9));
        assertEquals(OrderStateEnum.WAIT_PAY, OrderStateEnum.parse("wait_pay"));
        assertNull(OrderStateEnum.parse("NO_SUCH"));
        assertNull(OrderStateEnum.parse(null));
        assertEquals(PayStateEnum.PAY_FAIL, PayStateEnum.parse("Pay_Fail"));
        assertNull(PayStateEnum.parse(null));
        assertEquals(PayWayEnum.WX_PAY, PayWayEnum.parse("WX_PAY"));
        assertNull(PayWayEnum.parse("CASH"));
    }
}

/*
 * Checks the error codes that InvBillErrorCode's getters build, both their code and their message.
 * No-argument getters give a fixed message, or one left with %1$s for a caller to format. Getters
 * with parameters give a message with those values already filled in.
 */
package kd.scmc.im.errorcode;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.lang.reflect.Method;

import org.junit.jupiter.api.Test;

import kd.bos.exception.ErrorCode;

class InvBillErrorCodeTest {
	private final InvBillErrorCode codes = new InvBillErrorCode();

	@Test
	void gettersGiveTheirCodeAndMessage() throws Exception {
		assertEquals("NO_ORG", codes.getNO_ORG().getCode());
		assertEquals("请选择库存组织。", codes.getNO_ORG().getMessage());
		// a %1$s text is left for its caller to format
		assertEquals("单据“%1$s”没有定义单据类型，请联系系统管理员。", codes.getNO_BILLTYPE().getMessage());
		// Every no-argument method declared here is taken as a getter and cast to ErrorCode, so
		// any other such method would fail this loop.
		for (Method getter : InvBillErrorCode.class.getDeclaredMethods()) {
			if (getter.getParameterCount() == 0) {
				ErrorCode code = (ErrorCode) getter.invoke(codes);
				assertFalse(code.getCode().isEmpty(), getter.getName());
				assertFalse(code.getMessage().isEmpty(), getter.getName());
			}
		}
	}

	@Test
	void gettersWithParametersFillThemIn() {
		// Arguments fill the message in order: bill name, row, warehouse, then operator.
		ErrorCode operator = codes.getERROR_WAREHOUSESET_OPERATOR("调拨单", "2", "主仓", "张三");
		assertEquals("ERROR_WAREHOUSESET_OPERATOR", operator.getCode());
		assertEquals("调拨单第2行，仓库“主仓”没有设置库管员“张三”，请检查“仓库设置”。", operator.getMessage());
		assertEquals("调拨单第2行的序列号第3行，仓库“主仓”不在当前用户管理范围内，请检查“仓库设置”。",
				codes.getERROR_SUBENTITY_WAREHOUSESET_ISOLATE_OPERATOR("调拨单", "2", "序列号", "3", "主仓").getMessage());
		// The maximum is part of the message text; only the display name is a parameter.
		assertEquals("数量超过系统预制最大值“9999999999999”，请检查。", codes.getERROR_MAX_BY_DISPLAYNAME("数量").getMessage());
	}
}

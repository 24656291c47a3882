/*
 * Supplies the error codes for inventory bills. Each getter pairs a fixed code string with a
 * message loaded through ResManager.loadKDString and returns the ErrorCode built by
 * ErrorCodeUtils.create. No fields are kept, so every call runs loadKDString again, and the
 * getters can be called in any order and any number of times. Many messages carry
 * java.util.Formatter slots such as %1$s and are returned with those slots unfilled, so the caller
 * must fill them. getERROR_MAX_BY_DISPLAYNAME fills its own slot, and the warehouse-keeper and
 * management-range overloads pass their arguments along with {0}-style templates. Several getters
 * share a code string or a message key, so neither one alone tells which getter produced a code.
 */
package kd.scmc.im.errorcode;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.ErrorCode;
import kd.scmc.im.utils.ErrorCodeUtils;

/**
 * 单据错误码定义
 * 
 *
 */
public class InvBillErrorCode extends InvBaseErrorCode {

    /**
     * 无库存组织。
     * 
     * @return
     */
    public ErrorCode getNO_ORG() {
        // The message has no placeholders and the empty Object[0] gives loadKDString nothing to
        // substitute, so the returned code can be raised as it is.
        return ErrorCodeUtils.create("NO_ORG", ResManager.loadKDString("请选择库存组织。", "InvBillErrorCode_0", "scmc-im-common", new Object[0]));
    }

    /**
     * 物料“%1$s”没有创建“物料库存信息”，或者“物料库存信息”未分配给目标组织“%2$s”使用。
     * 
     * @return
     */
    public ErrorCode getERROR_INORG_NOT_MATERIALINFO() {
        // The message comes back with %1$s and %2$s unfilled. The caller passes the material first
        // and the target organization second, for example String.format(text, "M001", "ORG1").
        // Giving only one value makes String.format throw MissingFormatArgumentException.
        return ErrorCodeUtils.create("ERROR_INORG_NOT_MATERIALINFO",
            ResManager.loadKDString("物料“%1$s”没有创建“物料库存信息”，或者“物料库存信息”未分配给目标组织“%2$s”使用。", "InvBillErrorCode_63", "scmc-im-common", new Object[0]));
    }

    /**
     * 当前用户没有可使用的库存组织，请联系系统管理员。
     * 
     * @return
     */
    public ErrorCode getNO_INVORG() {
        // The text is the same as in getNO_USE_INVORG, but the code and key differ
        // (InvBillErrorCode_1 against _65). A check on the code must name the exact constant the
        // caller raised.
        return ErrorCodeUtils.create("NO_INVORG",
            ResManager.loadKDString("当前用户没有可使用的库存组织，请联系系统管理员。", "InvBillErrorCode_1", "scmc-im-common", new Object[0]));
    }

    /**
     * 当前用户没有可使用的库存组织，请联系系统管理员。
     * 
     * @return
     */
    public ErrorCode getNO_USE_INVORG() {
        return ErrorCodeUtils.create("NO_USE_INVORG",
            ResManager.loadKDString("当前用户没有可使用的库存组织，请联系系统管理员。", "InvBillErrorCode_65", "scmc-im-common", new Object[0]));
    }

    /**
     * 当前用户授权的库存组织未启用库存，请联系系统管理员。
     * 
     * @return
     */
    public ErrorCode getNO_ENABLED_INV() {
        // The message names no organization. getNO_INVSTART is the variant that takes the
        // organization in %1$s.
        return ErrorCodeUtils.create("NO_ENABLED_INV",
            ResManager.loadKDString("当前用户授权的库存组织未启用库存，请联系系统管理员。", "InvBillErrorCode_66", "scmc-im-common", new Object[0]));
    }

    /**
     * 单据“%1$s”没有定义单据类型，请联系系统管理员。
     * 
     * @return
     */
    public ErrorCode getNO_BILLTYPE() {
        // The one positional slot holds the bill. getNO_FINED_BILLTYPE adds a second slot for the
        // bill type that was not found.
        return ErrorCodeUtils.create("NO_BILLTYPE", ResManager.loadKDString("单据“%1$s”没有定义单据类型，请联系系统管理员。", "InvBillErrorCode_2", "scmc-im-common", new Object[0]));
    }

    /**
     * 单据“%1$s”没有定义单据类型“%2$s”，请联系系统管理员。
     * 
     * @return
     */
    public ErrorCode getNO_FINED_BILLTYPE() {
        return ErrorCodeUtils.create("NO_FINED_BILLTYPE",
            ResManager.loadKDString("单据“%1$s”没有定义单据类型“%2$s”，请联系系统管理员。" , "InvBillErrorCode_3", "scmc-im-common", new Object[0]));
    }

    /**
     * 单据“%s”没有定义业务类型，请联系系统管理员。
     * 
     * @return
     */
    public ErrorCode getNO_BIZTYPE() {
        // Uses a bare %s rather than %1$s. With String.format both forms consume the first
        // argument, so one value, the bill name, fills it.
        return ErrorCodeUtils.create("NO_BIZTYPE", ResManager.loadKDString("单据“%s”没有定义业务类型，请联系系统管理员。", "InvBillErrorCode_4", "scmc-im-common", new Object[0]));
    }

    /**
     * 业务类型不能为空。
     * 
     * @return
     */
    public ErrorCode getEMPTY_BIZTYPE() {
        // The message has no slots. getNO_BIZTYPE is the variant that names the bill.
        return ErrorCodeUtils.create("EMPTY_BIZTYPE", ResManager.loadKDString("业务类型不能为空。", "InvBillErrorCode_5", "scmc-im-common", new Object[0]));
    }

    /**
     * 单据“%1$s”和业务类型“%2$s”没有定义库存事务，请联系系统管理员。
     * 
     * @return
     */
    public ErrorCode getNO_INVSCHEME() {
        // Two slots: the bill comes first and the business type second. getNO_INVSCHEMEBYENTITY
        // keeps only the bill slot.
        return ErrorCodeUtils.create("NO_INVSCHEME",
            ResManager.loadKDString("单据“%1$s”和业务类型“%2$s”没有定义库存事务，请联系系统管理员。", "InvBillErrorCode_6", "scmc-im-common", new Object[0]));
    }

    /**
     * 单据“%1$s”没有定义库存事务，请联系系统管理员。
     * 
     * @return
     */
    public ErrorCode getNO_INVSCHEMEBYENTITY() {
        return ErrorCodeUtils.create("NO_INVSCHEMEBYENTITY",
            ResManager.loadKDString("单据“%1$s”没有定义库存事务，请联系系统管理员。", "InvBillErrorCode_7", "scmc-im-common", new Object[0]));
    }

    /**
     * 单据类型“%1$s”没有定义退库的库存事务，请联系系统管理员。
     * 
     * @return
     */
    public ErrorCode getNO_INVSCHEMERETURN() {
        // The slot holds a bill type, while the slot in getNO_INVSCHEMEBYENTITYRETURN holds a
        // bill. Both cover only the return case.
        return ErrorCodeUtils.create("NO_INVSCHEMERETURN",
            ResManager.loadKDString("单据类型“%1$s”没有定义退库的库存事务，请联系系统管理员。", "InvBillErrorCode_8", "scmc-im-common", new Object[0]));
    }

    /**
     * 单据“%1$s”没有定义退库的库存事务，请联系系统管理员。
     * 
     * @return
     */
    public ErrorCode getNO_INVSCHEMEBYENTITYRETURN() {
        return ErrorCodeUtils.create("NO_INVSCHEMEBYENTITYRETURN",
            ResManager.loadKDString("单据“%1$s”没有定义退库的库存事务，请联系系统管理员。", "InvBillErrorCode_9", "scmc-im-common", new Object[0]));
    }

    /**
     * 库存组织“%1$s”没有启用库存管理，请联系系统管理员。
     * 
     * @return
     */
    public ErrorCode getNO_INVSTART() {
        // One slot, which holds the inventory organization that has not started inventory
        // management.
        return ErrorCodeUtils.create("NO_INVSTART",
            ResManager.loadKDString("库存组织“%1$s”没有启用库存管理，请联系系统管理员。", "InvBillErrorCode_10", "scmc-im-common", new Object[0]));
    }

    /**
     * 请选择库存组信息。
     * 
     * @return
     */
    public ErrorCode getSELECT_INVOPERATORGROUP() {
        return ErrorCodeUtils.create("SELECT_INVOPERATORGROUP", ResManager.loadKDString("请选择库存组信息。", "InvBillErrorCode_11", "scmc-im-common", new Object[0]));
    }

    /**
     * 请选择业务类型信息。
     * 
     * @return
     */
    public ErrorCode getSELECT_BIZTYPE() {
        return ErrorCodeUtils.create("SELECT_BIZTYPE", ResManager.loadKDString("请选择业务类型信息。", "InvBillErrorCode_12", "scmc-im-common", new Object[0]));
    }

    /**
     * 请选择当前行的仓库信息。
     * 
     * @return
     */
    public ErrorCode getSELECT_WAREHOUSE() {
        // This message speaks of the warehouse on the current row. getSELECT_HEADWAREHOUSE is the
        // one for the header warehouse.
        return ErrorCodeUtils.create("SELECT_WAREHOUSE", ResManager.loadKDString("请选择当前行的仓库信息。", "InvBillErrorCode_13", "scmc-im-common", new Object[0]));
    }

    /**
     * 请选择销售组织信息。
     * 
     * @return
     */
    public ErrorCode getSELECT_SALEORG() {
        return ErrorCodeUtils.create("SELECT_SALEORG", ResManager.loadKDString("请选择销售组织信息。", "InvBillErrorCode_14", "scmc-im-common", new Object[0]));
    }

    /**
     * 请选择业务部门信息。
     * 
     * @return
     */
    public ErrorCode getSELECT_BIZDEPT() {
        return ErrorCodeUtils.create("SELECT_BIZDEPT", ResManager.loadKDString("请选择业务部门信息。", "InvBillErrorCode_15", "scmc-im-common", new Object[0]));
    }

    /**
     * 请选择物料信息。
     * 
     * @return
     */
    public ErrorCode getSELECT_MATERIAL() {
        return ErrorCodeUtils.create("SELECT_MATERIAL", ResManager.loadKDString("请选择物料信息。", "InvBillErrorCode_16", "scmc-im-common", new Object[0]));
    }

    /**
     * 物料维护有误，请修改。
     * 
     * @return
     */
    public ErrorCode getERROR_MATERIAL() {
        // General wording with no slots. The getters that follow name the specific missing
        // material data: base unit, inventory unit, supply-chain data, inventory data and the
        // conversion rate.
        return ErrorCodeUtils.create("ERROR_MATERIAL", ResManager.loadKDString("物料维护有误，请修改。", "InvBillErrorCode_17", "scmc-im-common", new Object[0]));
    }

    /**
     * 物料定义错误，请先维护物料的基本单位。
     * 
     * @return
     */
    public ErrorCode getERROR_MATERIAL_BASEUNIT() {
        return ErrorCodeUtils.create("ERROR_MATERIAL_BASEUNIT", ResManager.loadKDString("物料定义错误，请先维护物料的基本单位。", "InvBillErrorCode_18", "scmc-im-common", new Object[0]));
    }

    /**
     * 物料定义错误，请先维护物料的库存单位。
     * 
     * @return
     */
    public ErrorCode getERROR_MATERIAL_INVUNIT() {
        return ErrorCodeUtils.create("ERROR_MATERIAL_INVUNIT",
            ResManager.loadKDString("物料定义错误，请先维护物料的库存单位。", "InvBillErrorCode_19", "scmc-im-common", new Object[0]));
    }

    /**
     * 物料定义错误，请先维护物料的供应链公用信息。
     * 
     * @return
     */
    public ErrorCode getERROR_MATERIAL_SCM() {
        return ErrorCodeUtils.create("ERROR_MATERIAL_SCM",
            ResManager.loadKDString("物料定义错误，请先维护物料的供应链公用信息。", "InvBillErrorCode_20", "scmc-im-common", new Object[0]));
    }

    /**
     * 物料定义错误，请先维护物料的库存信息。
     * 
     * @return
     */
    public ErrorCode getERROR_MATERIAL_INV() {
        return ErrorCodeUtils.create("ERROR_MATERIAL_INV",
            ResManager.loadKDString("物料定义错误，请先维护物料的库存信息。", "InvBillErrorCode_21", "scmc-im-common", new Object[0]));
    }

    /**
     * 物料定义错误，请先维护物料的库存单位与基本单位的换算率。
     * 
     * @return
     */
    public ErrorCode getERROR_MATERIAL_INVRATE() {
        return ErrorCodeUtils.create("ERROR_MATERIAL_INVRATE",
            ResManager.loadKDString("物料定义错误，请先维护物料的库存单位与基本单位的换算率。", "InvBillErrorCode_22", "scmc-im-common", new Object[0]));
    }

    /**
     * 没有物料分录信息，请先增加物料分录。
     * 
     * @return
     */
    public ErrorCode getNO_INVBILLENTRY() {
        // No slots. The text reports that a bill has no material entries at all, not that a single
        // row is bad.
        return ErrorCodeUtils.create("NO_INVBILLENTRY", ResManager.loadKDString("没有物料分录信息，请先增加物料分录。", "InvBillErrorCode_23", "scmc-im-common", new Object[0]));
    }

    /**
     * 请选择业务组织。
     * 
     * @return
     */
    public ErrorCode getSELECT_BIZORG() {
        return ErrorCodeUtils.create("SELECT_BIZORG", ResManager.loadKDString("请选择业务组织。", "InvBillErrorCode_24", "scmc-im-common", new Object[0]));
    }

    /**
     * 请选择业务组信息。
     * 
     * @return
     */
    public ErrorCode getSELECT_OPERATORGROUP() {
        return ErrorCodeUtils.create("SELECT_OPERATORGROUP", ResManager.loadKDString("请选择业务组信息。", "InvBillErrorCode_25", "scmc-im-common", new Object[0]));
    }

    /**
     * 计量单位选择有错，请先维护该物料的计量单位换算率。
     * 
     * @return
     */
    public ErrorCode getERROR_MATERIAL_MEASUREUITE() {
        // No slots, so the message does not name the unit or the material. Callers needing a row
        // number must use a message that has a slot.
        return ErrorCodeUtils.create("ERROR_MATERIAL_MEASUREUITE",
            ResManager.loadKDString("计量单位选择有错，请先维护该物料的计量单位换算率。", "InvBillErrorCode_26", "scmc-im-common", new Object[0]));
    }

    /**
     * 请选择单头仓库信息。
     * 
     * @return
     */
    public ErrorCode getSELECT_HEADWAREHOUSE() {
        return ErrorCodeUtils.create("SELECT_HEADWAREHOUSE", ResManager.loadKDString("请选择单头仓库信息。", "InvBillErrorCode_27", "scmc-im-common", new Object[0]));
    }

    /**
     * 仓库变化将清空分录，是否继续？
     * 
     * @return
     */
    public ErrorCode getCONFIRM_HEADWAREHOUSE() {
        // Phrased as a question about clearing the entries when the warehouse changes, unlike the
        // surrounding messages, which report a failure. This getter supplies only the wording.
        return ErrorCodeUtils.create("CONFIRM_HEADWAREHOUSE", ResManager.loadKDString("仓库变化将清空分录，是否继续？", "InvBillErrorCode_28", "scmc-im-common", new Object[0]));
    }

    /**
     * 未完成仓库设置定义或者未结束初始化。
     * 
     * @return
     */
    public ErrorCode getERROR_WAREHOUSE_SET() {
        // Covers an unfinished warehouse setup or unfinished initialization.
        // getERROR_WAREHOUSE_FINISHINIT covers the opposite state, where initialization has
        // already ended and initial bills cannot be entered.
        return ErrorCodeUtils.create("ERROR_WAREHOUSE_SET",
            ResManager.loadKDString("未完成仓库设置定义，或者未结束初始化。", "InvBillErrorCode_29", "scmc-im-common", new Object[0]));
    }

    /**
     * 未完成仓库设置定义, 或者仓库已结束初始化，不能录入初始化单据。
     * 
     * @return
     */
    public ErrorCode getERROR_WAREHOUSE_FINISHINIT() {
        return ErrorCodeUtils.create("ERROR_WAREHOUSE_FINISHINIT",
            ResManager.loadKDString("未完成仓库设置定义, 或者仓库已结束初始化，不能录入初始化单据。", "InvBillErrorCode_30", "scmc-im-common", new Object[0]));
    }

    /**
     * 库存组织“%1$s”下的仓库“%2$s”未完成仓库设置定义。
     * 
     * @return
     */
    public ErrorCode getERROR_WAREHOUSESET_NOTEXIT() {
        // Two slots: the organization goes in %1$s and the warehouse in %2$s, in that order.
        return ErrorCodeUtils.create("ERROR_WAREHOUSESET_NOTEXIT",
            ResManager.loadKDString("库存组织“%1$s”下的仓库“%2$s”未完成仓库设置定义。", "InvBillErrorCode_31", "scmc-im-common", new Object[0]));
    }

    /**
     * 已开启系统参数“按仓库设置的物料范围出入库”，第%1$s行物料未在仓库设置中定义。
     * 
     * @return
     */
    public ErrorCode getERROR_WAREHOUSESET_MATERIAL() {
        // One slot, the entry row number, for the warehouse material-range check.
        // getERROR_WAREHOUSESET_MATERIAL2 is the same check applied to the converted material on
        // that row.
        return ErrorCodeUtils.create("ERROR_WAREHOUSESET_MATERIAL",
            ResManager.loadKDString("已开启系统参数“按仓库设置的物料范围出入库”，第%1$s行物料未在仓库设置中定义。", "InvBillErrorCode_32", "scmc-im-common", new Object[0]));
    }

    /**
     * 已开启系统参数“按仓库设置的物料范围出入库”，第%1$s行分录对应转换后物料未在仓库设置中定义。
     * 
     * @return
     */
    public ErrorCode getERROR_WAREHOUSESET_MATERIAL2() {
        return ErrorCodeUtils.create("ERROR_WAREHOUSESET_MATERIAL2",
            ResManager.loadKDString("已开启系统参数“按仓库设置的物料范围出入库”，第%1$s行分录对应转换后物料未在仓库设置中定义。", "InvBillErrorCode_33", "scmc-im-common", new Object[0]));
    }

    /**
     * 第%1$s行，仓库“%2$s”没有设置库管员“%3$s”，请检查“仓库设置”。
     * <p>
     * 错误编码更换为：IM-E-427476，见带参数的重载
     * </p>
     * 
     * @return
     */
    @Deprecated
    public ErrorCode getERROR_WAREHOUSESET_OPERATOR() {
        // Passes no values, so the row, warehouse and keeper slots (%1$s to %3$s) are left for the
        // caller. The code string is the same as the one in the four-argument overload.
        return ErrorCodeUtils.create("ERROR_WAREHOUSESET_OPERATOR", ResManager
            .loadKDString("第%1$s行，仓库“%2$s”没有设置库管员“%3$s”，请检查“仓库设置”。",
                "InvBillErrorCode_62", "scmc-im-common", new Object[0]));
    }

    /**
     * {0}第{1}行，仓库“{2}”没有设置库管员“{3}”，请检查“仓库设置”。
     *
     * @param entityName 实体名称
     * @param rowIdx     行索引
     * @param warehouseName         仓库名称
     * @param operatorName 库管员名称
     * @return
     */
    public ErrorCode getERROR_WAREHOUSESET_OPERATOR(String entityName, String rowIdx, String warehouseName, String operatorName) {
        // The four arguments follow the key in placeholder order: entityName for {0}, rowIdx for
        // {1}, warehouseName for {2} and operatorName for {3}. Rows arrive as strings.
        // Substituting ("入库单", "2", "WH1", "op1") would read 入库单第2行，仓库“WH1”没有设置库管员“op1”，请检查“仓库设置”。
        return ErrorCodeUtils
            .create("ERROR_WAREHOUSESET_OPERATOR",
                ResManager.loadKDString("{0}第{1}行，仓库“{2}”没有设置库管员“{3}”，请检查“仓库设置”。", "IM-E-427476", "scmc-im-common", entityName,
                    rowIdx, warehouseName, operatorName));
    }

    /**
     * {0}第{1}行的{2}第{3}行，仓库“{4}”没有设置库管员“{5}”，请检查“仓库设置”。
     *
     * @param entityName 实体名称
     * @param rowIdx     行索引
     * @param subEntityName 子实体名称
     * @param subRowIdx     子实体行索引
     * @param warehouseName         仓库名称
     * @param operatorName 库管员名称
     * @return
     */
    public ErrorCode getERROR_SUBENTITY_WAREHOUSESET_OPERATOR(String entityName, String rowIdx, String subEntityName, String subRowIdx, String warehouseName,
        String operatorName) {
        // Six arguments in placeholder order. The sub-entity name and its row sit between the
        // entity row and the warehouse, so the parent row is given first and the sub-entry row
        // second.
        return ErrorCodeUtils.create("ERROR_WAREHOUSESET_OPERATOR",
            ResManager.loadKDString("{0}第{1}行的{2}第{3}行，仓库“{4}”没有设置库管员“{5}”，请检查“仓库设置”。", "IM-E-082156", "scmc-im-common", entityName,
                rowIdx, subEntityName, subRowIdx, warehouseName, operatorName));
    }

    /**
     * {0}第{1}行，仓库“{2}”不在当前用户管理范围内，请检查“仓库设置”。
     *
     * @param entityName 实体名称
     * @param rowIdx 行号
     * @param warehouseName 仓库名称
     * @return
     */
    public ErrorCode getERROR_WAREHOUSESET_ISOLATE_OPERATOR(String entityName, String rowIdx, String warehouseName) {
        // Three arguments and no keeper name, because the text reports a warehouse outside the
        // user's range. It still uses the code ERROR_WAREHOUSESET_OPERATOR, and only the key
        // IM-E-076720 and the text set it apart.
        return ErrorCodeUtils.create("ERROR_WAREHOUSESET_OPERATOR",
            ResManager.loadKDString("{0}第{1}行，仓库“{2}”不在当前用户管理范围内，请检查“仓库设置”。", "IM-E-076720", "scmc-im-common", entityName, rowIdx,
                warehouseName));
    }

    /**
     * {0}第{1}行的{2}第{3}行，仓库“{4}”不在当前用户管理范围内，请检查“仓库设置”。
     *
     * @param entityName 实体名称
     * @param rowIdx 行号
     * @param subEntityName 子实体名称
     * @param subRowIdx 子实体行号
     * @param warehouseName 仓库名称
     * @return
     */
    public ErrorCode getERROR_SUBENTITY_WAREHOUSESET_ISOLATE_OPERATOR(String entityName, String rowIdx, String subEntityName, String subRowIdx,String warehouseName) {
        // Five arguments: the entity and row, the sub-entity and row, then the warehouse. This is
        // the sub-entry form of getERROR_WAREHOUSESET_ISOLATE_OPERATOR.
        return ErrorCodeUtils.create("ERROR_WAREHOUSESET_OPERATOR",
            ResManager.loadKDString("{0}第{1}行的{2}第{3}行，仓库“{4}”不在当前用户管理范围内，请检查“仓库设置”。", "IM-E-562475", "scmc-im-common", entityName, rowIdx,
              subEntityName, subRowIdx,  warehouseName));
    }

    /**
     * 库存组织“%1$s”下的仓库“%2$s”已初始化。
     * 
     * @return
     */
    public ErrorCode getERROR_WAREHOUSE_INIT() {
        // Organization, then warehouse. This reports the warehouse as already initialized.
        // getERROR_WAREHOUSE_UNINIT reports the opposite state with the same slot order.
        return ErrorCodeUtils.create("ERROR_WAREHOUSE_INIT",
            ResManager.loadKDString("库存组织“%1$s”下的仓库“%2$s”已初始化。", "InvBillErrorCode_34", "scmc-im-common", new Object[0]));
    }

    /**
     * 库存组织“%1$s”下的仓库“%2$s”未结束初始化。
     * 
     * @return
     */
    public ErrorCode getERROR_WAREHOUSE_UNINIT() {
        return ErrorCodeUtils.create("ERROR_WAREHOUSE_UNINIT",
            ResManager.loadKDString("库存组织“%1$s”下的仓库“%2$s”未结束初始化。", "InvBillErrorCode_35", "scmc-im-common", new Object[0]));
    }

    /**
     * 已启用仓位管理，请填写分录仓位。
     * 
     * @return
     */
    public ErrorCode getCONFIRM_ENTRY_LOACTION() {
        // Three slots: %1$s is the row number, %2$s is the text placed before 已启用仓位管理, and %3$s
        // names the entry field to fill. For example, 2, "仓库WH1" and "仓位" give
        // 分录第2行仓库WH1已启用仓位管理，请填写分录仓位。
        return ErrorCodeUtils.create("CONFIRM_ENTRY_LOACTION",
            ResManager.loadKDString("分录第%1$s行%2$s已启用仓位管理，请填写分录%3$s。", "InvBillErrorCode_147", "scmc-im-common", new Object[0]));
    }

    /**
     * 未启用仓位管理，分录仓位不能有值。
     * 
     * @return
     */
    public ErrorCode getCONFIRM_ENTRY_NO_LOACTION() {
        // Same slot order as getCONFIRM_ENTRY_LOACTION. The text reports the reverse case, a
        // location value given where location management is off, under key InvBillErrorCode_149.
        return ErrorCodeUtils.create("CONFIRM_ENTRY_LOACTION",
            ResManager.loadKDString("分录第%1$s行%2$s未启用仓位管理，分录%3$s不能有值。", "InvBillErrorCode_149", "scmc-im-common", new Object[0]));
    }

    /**
     * 启用仓位管理，请填写分录仓位。
     * 
     * @return
     */
    public ErrorCode getCONFIRM_ENTRY_TRANS_LOACTION() {
        // Uses the same key, InvBillErrorCode_147, and the same text as getCONFIRM_ENTRY_LOACTION.
        // The two differ only in the code string.
        return ErrorCodeUtils.create("CONFIRM_ENTRY_TRANS_LOACTION",
            ResManager.loadKDString("分录第%1$s行%2$s已启用仓位管理，请填写分录%3$s。", "InvBillErrorCode_147", "scmc-im-common", new Object[0]));
    }

    /**
     * 请选择计量单位。
     * 
     * @return
     */
    public ErrorCode getSELECT_UNIT() {
        return ErrorCodeUtils.create("SELECT_UNIT", ResManager.loadKDString("请选择计量单位。", "InvBillErrorCode_37", "scmc-im-common", new Object[0]));
    }

    /**
     * 分录第%1$s行%2$s与序列号总行数不一致。
     * 
     * @return
     */
    public ErrorCode getERROR_SERIAL_COUNT() {
        // The row goes in %1$s and a quantity field name in %2$s. The text reports that this
        // quantity differs from the number of serial-number rows.
        return ErrorCodeUtils.create("ERROR_SERIAL_COUNT",
            ResManager.loadKDString("分录第%1$s行%2$s与序列号总行数不一致。", "InvBillErrorCode_38", "scmc-im-common", new Object[0]));
    }

    /**
     * 分录第%1$s行中有重复的序列号。
     * 
     * @return
     */
    public ErrorCode getERROR_SAME_SERIAL() {
        // Only the row slot, for duplicates inside one entry. getERROR_SAME_SERIAL_ROW also names
        // the duplicated serial in %2$s.
        return ErrorCodeUtils.create("ERROR_SAME_SERIAL",
            ResManager.loadKDString("分录第%1$s行中有重复的序列号。", "InvBillErrorCode_39", "scmc-im-common", new Object[0]));
    }

    /**
     * 分录第%1$s行的序列号%2$s已重复。
     * 
     * @return
     */
    public ErrorCode getERROR_SAME_SERIAL_ROW() {
        return ErrorCodeUtils.create("ERROR_SAME_SERIAL_ROW",
            ResManager.loadKDString("分录第%1$s行的序列号%2$s已重复。", "InvBillErrorCode_40", "scmc-im-common", new Object[0]));
    }

    /**
     * 第%1$s行%2$s必须大于0。
     * 
     * @return
     */
    public ErrorCode getERROR_ENTRY_QTY() {
        // Row, then field name. Formatting with 3 and "数量" gives 第3行数量必须大于0。
        return ErrorCodeUtils.create("ERROR_ENTRY_QTY", ResManager.loadKDString("第%1$s行%2$s必须大于0。", "InvBillErrorCode_41", "scmc-im-common", new Object[0]));
    }

    /**
     * 第%1$s行转换前的%2$s和转换后的%3$s必须相等。
     * 
     * @return
     */
    public ErrorCode getERROR_ADJUST_EQUQTY() {
        // Three slots: the row, the field before conversion and the field after conversion.
        return ErrorCodeUtils.create("ERROR_ADJUST_EQUQTY",
            ResManager.loadKDString("第%1$s行转换前的%2$s和转换后的%3$s必须相等。", "InvBillErrorCode_42", "scmc-im-common", new Object[0]));
    }

    /**
     * 第%1$s行转换前没有对应的转换后。
     * 
     * @return
     */
    public ErrorCode getERROR_ADJUST_TRANS() {
        return ErrorCodeUtils.create("ERROR_ADJUST_TRANS", ResManager.loadKDString("第%1$s行转换前没有对应的转换后。", "InvBillErrorCode_43", "scmc-im-common", new Object[0]));
    }

    /**
     * 第%1$s行转换后和第%2$s行转换前%3$s必须不同。
     * 
     * @return
     */
    public ErrorCode getERROR_ADJUST_COND() {
        // Two row slots and a field slot. %1$s is the row after conversion, %2$s the row before
        // conversion, and %3$s the field that must differ.
        return ErrorCodeUtils.create("ERROR_ADJUST_COND",
            ResManager.loadKDString("第%1$s行转换后和第%2$s行转换前%3$s必须不同。", "InvBillErrorCode_44", "scmc-im-common", new Object[0]));
    }

    /**
     * 分录第%1$s行调出组织和调入组织不应相同。
     * 
     * @return
     */
    public ErrorCode getERROR_TRANSINOUT_ORG() {
        // One slot, the entry row whose transfer-out and transfer-in organizations match.
        return ErrorCodeUtils.create("ERROR_TRANSINOUT_ORG",
            ResManager.loadKDString("分录第%1$s行调出组织和调入组织不应相同。", "InvBillErrorCode_45", "scmc-im-common", new Object[0]));
    }

    /**
     * %1$s和%2$s不能为同一组织。
     *
     * @return
     */
    public ErrorCode getERROR_TRANSIN_ORG_SAME() {
        // Both slots take field display names rather than organization values, so the caller
        // supplies the labels of the two organization fields.
        return ErrorCodeUtils.create("getERROR_TRANSIN_ORG_SAME",
            ResManager.loadKDString("%1$s和%2$s不能为同一组织。", "InvBillErrorCode_145", "scmc-im-common", new Object[0]));
    }

    /**
     * 第%s行：调入和调出的仓库、货主、库存状态，至少有一项不同。
     * 
     * @return
     */
    public ErrorCode getERROR_TRANSINOUT_WAREHOUSE() {
        // A bare %s that takes the row number. The text requires at least one of warehouse, owner
        // or inventory status to differ between transfer-in and transfer-out.
        return ErrorCodeUtils.create("ERROR_TRANSINOUT_WAREHOUSE",
            ResManager.loadKDString("第%s行：调入和调出的仓库、货主、库存状态，至少有一项不同。", "InvBillErrorCode_46", "scmc-im-common", new Object[0]));
    }

    /**
     * 第%s行调出仓库和调入仓库或者出库货主与入库货主必须不同。
     * 
     * @return
     */
    public ErrorCode getERROR_TRANSAPPLY_WAREHOUSE() {
        // Also a single bare %s row slot. The text names only the warehouse or the owner as the
        // values that must differ.
        return ErrorCodeUtils.create("ERROR_TRANSAPPLY_WAREHOUSE",
            ResManager.loadKDString("第%s行调出仓库和调入仓库或者出库货主与入库货主必须不同。", "InvBillErrorCode_146", "scmc-im-common", new Object[0]));
    }

    /**
     * 第%1$s行需求日期必须大于或等于表头业务日期。
     * 
     * @return
     */
    public ErrorCode getERROR_BIZQURTIME() {
        // One row slot. The comparison with the header business date is only described in the
        // text; this getter compares nothing.
        return ErrorCodeUtils.create("ERROR_BIZQURTIME",
            ResManager.loadKDString("第%1$s行需求日期必须大于或等于表头业务日期。", "InvBillErrorCode_47", "scmc-im-common", new Object[0]));
    }

    /**
     * 请选择当前行的%1$s。
     * 
     * @return
     */
    public ErrorCode getSELECT_CUR_ENTRY_SPEC_KEY() {
        // One slot that takes the display name of the field missing on the current row.
        return ErrorCodeUtils.create("SELECT_CUR_ENTRY_SPEC_KEY",
            ResManager.loadKDString("请选择当前行的%1$s。", "InvBillErrorCode_48", "scmc-im-common", new Object[0]));
    }

    /**
     * 折扣额不能小于0且不能大于价税合计。
     * 
     * @return
     */
    public ErrorCode getERROR_UNITDISAMOUNT() {
        // No slots. The bounds, zero and the price-tax total, appear only in the text, and this
        // getter checks no value.
        return ErrorCodeUtils.create("ERROR_UNITDISAMOUNT",
            ResManager.loadKDString("折扣额不能小于0且不能大于价税合计。", "InvBillErrorCode_49", "scmc-im-common", new Object[0]));
    }

    /**
     * 请填写库存事务。
     * 
     * @return
     */
    public ErrorCode getERROR_INVVENTORY_NOT_NULL() {
        return ErrorCodeUtils.create("ERROR_INVVENTORY_NOT_NULL", ResManager.loadKDString("请填写库存事务。", "InvBillErrorCode_50", "scmc-im-common", new Object[0]));
    }

    /**
     * 数量不能为空。
     * 
     * @return
     */
    public ErrorCode getERROR_QTY_NOT_NULL() {
        return ErrorCodeUtils.create("ERROR_QTY_NOT_NULL", ResManager.loadKDString("数量不能为空。", "InvBillErrorCode_51", "scmc-im-common", new Object[0]));
    }

    /**
     * 换算成的审核数量不能大于申请数量，请修改数量(主辅单位)的值。
     * 
     * @return
     */
    public ErrorCode getERROR_AUDITQTY_COMPARE_QTY() {
        // No slots. The text says the converted audit quantity exceeded the requested quantity.
        return ErrorCodeUtils.create("ERROR_AUDITQTY_COMPARE_QTY",
            ResManager.loadKDString("换算成的审核数量不能大于申请数量，请修改数量(主辅单位)的值。", "InvBillErrorCode_52", "scmc-im-common", new Object[0]));
    }

    /**
     * 当前用户没有可新增权限的库存组织，请联系系统管理员。
     * 
     * @return
     */
    public ErrorCode getNO_PERMISSION_INVORG() {
        return ErrorCodeUtils.create("NO_PERMISSION_INVORG",
            ResManager.loadKDString("当前用户没有可新增权限的库存组织，请联系系统管理员。", "InvBillErrorCode_53", "scmc-im-common", new Object[0]));
    }

    /**
     * 请选择组装后物料。
     * 
     * @return
     */
    public ErrorCode getNO_AFTER_MATERIAL() {
        return ErrorCodeUtils.create("NO_AFTER_MATERIAL", ResManager.loadKDString("请选择组装后物料。", "InvBillErrorCode_54", "scmc-im-common", new Object[0]));
    }

    /**
     * 请选择组装后物料分录第%1$s行的组装前物料。
     * 
     * @return
     */
    public ErrorCode getNO_BEFORE_MATERIAL() {
        // One slot, the row of the assembled-material entry whose pre-assembly material is
        // missing.
        return ErrorCodeUtils.create("NO_BEFORE_MATERIAL",
            ResManager.loadKDString("请选择组装后物料分录第%1$s行的组装前物料。", "InvBillErrorCode_55", "scmc-im-common", new Object[0]));
    }

    /**
     * %1$s第%2$s行分录中，%3$s第%4$s行仓库已启用仓位管理，请填写分录仓位。
     * 
     * @return
     */
    public ErrorCode getCONFIRM_AFTER_ENTRY_LOACTION() {
        // Four slots in order: parent entry name, parent row, sub-entry name, sub-entry row. For
        // example, 组装后, 1, 组装前, 2 fill them in that sequence.
        return ErrorCodeUtils.create("CONFIRM_AFTER_ENTRY_LOACTION",
            ResManager.loadKDString("%1$s第%2$s行分录中，%3$s第%4$s行仓库已启用仓位管理，请填写分录仓位。", "InvBillErrorCode_56", "scmc-im-common", new Object[0]));
    }

    /**
     * %1$s第%2$s行分录中，%3$s第%4$s行仓库未启用仓位管理，分录仓位不能有值。
     * 
     * @return
     */
    public ErrorCode getCONFIRM_AFTER_ENTRY_NO_LOACTION() {
        // Same four-slot order as getCONFIRM_AFTER_ENTRY_LOACTION, with the reverse case worded
        // under key InvBillErrorCode_148.
        return ErrorCodeUtils.create("CONFIRM_AFTER_ENTRY_LOACTION",
            ResManager.loadKDString("%1$s第%2$s行分录中，%3$s第%4$s行仓库未启用仓位管理，分录仓位不能有值。", "InvBillErrorCode_148", "scmc-im-common", new Object[0]));
    }

    /**
     * 请选择供应商。
     * 
     * @return
     */
    public ErrorCode getSELECT_SUPPLIER() {
        return ErrorCodeUtils.create("SELECT_SUPPLIER", ResManager.loadKDString("请选择供应商。", "InvBillErrorCode_57", "scmc-im-common", new Object[0]));
    }

    /**
     * Loads key InvBillErrorCode_58, the same key and text as getSELECT_PROVIDERSUPPLIER, so the
     * two messages match and only the code SELECT_NEWSUPPLIER tells them apart.
     */
    public ErrorCode getSELECT_NEWSUPPLIER() {
        return ErrorCodeUtils.create("SELECT_NEWSUPPLIER", ResManager.loadKDString("请选择供货供应商。", "InvBillErrorCode_58", "scmc-im-common", new Object[0]));
    }

    /**
     * Counterpart of getSELECT_NEWSUPPLIER: the same key and message, with code
     * SELECT_PROVIDERSUPPLIER.
     */
    public ErrorCode getSELECT_PROVIDERSUPPLIER() {
        return ErrorCodeUtils.create("SELECT_PROVIDERSUPPLIER", ResManager.loadKDString("请选择供货供应商。", "InvBillErrorCode_58", "scmc-im-common", new Object[0]));
    }

    /**
     * 金额超过系统预制最大值“9999999999999”。
     * 
     * @return
     */
    public ErrorCode getERROR_MAX_TAX_AMOUNT() {
        // The limit 9999999999999 exists only as text. No amount is compared here. The text
        // matches getERROR_MAX_AMOUNT, but the key (_59 against _60) and the code differ.
        return ErrorCodeUtils.create("ERROR_MAX_TAX_AMOUNT",
            ResManager.loadKDString("金额超过系统预制最大值“9999999999999”。", "InvBillErrorCode_59", "scmc-im-common", new Object[0]));
    }

    /**
     * 金额超过系统预制最大值“9999999999999”。
     * 
     * @return
     */
    public ErrorCode getERROR_MAX_AMOUNT() {
        return ErrorCodeUtils.create("ERROR_MAX_AMOUNT",
            ResManager.loadKDString("金额超过系统预制最大值“9999999999999”。", "InvBillErrorCode_60", "scmc-im-common", new Object[0]));
    }

    /**
     * 数量超过系统预制最大值“9999999999999”，请检查录入相关数据。
     * 
     * @return
     */
    public ErrorCode getERROR_MAX_BASE_QTY() {
        // The quantity form of the limit message. Like the amount forms, it has no slot for the
        // value that went over the limit.
        return ErrorCodeUtils.create("ERROR_MAX_BASE_QTY",
            ResManager.loadKDString("数量超过系统预制最大值“9999999999999”，请检查录入相关数据。", "InvBillErrorCode_61", "scmc-im-common", new Object[0]));
    }

    /**
     * 请选择业务日期。
     * 
     * @return
     */
    public ErrorCode getNO_BIZTIME() {
        return ErrorCodeUtils.create("EMPTY_BIZTIME", ResManager.loadKDString("请选择业务日期。", "InvBillErrorCode_70", "scmc-im-common", new Object[0]));
    }

    /**
     * 当前用户未授权初始化的权限，请联系系统管理员进行授权。
     * 
     * @return
     */
    public ErrorCode getNO_INVORGINIT() {
        // No slots. The text reports a missing initialization permission rather than a missing
        // organization.
        return ErrorCodeUtils.create("NO_INVORGINIT",
            ResManager.loadKDString("当前用户未授权初始化的权限，请联系系统管理员进行授权。", "InvBillErrorCode_64", "scmc-im-common", new Object[0]));
    }

    /**
     * %1$s超过系统预制最大值“9999999999999”，请检查。
     * 
     * @return
     */
    public ErrorCode getERROR_MAX_BY_DISPLAYNAME(String displayName) {
        // The only getter that fills its own slot: loadKDString returns the template and
        // String.format puts displayName into %1$s before the ErrorCode is created. "税额" gives
        // 税额超过系统预制最大值“9999999999999”，请检查。 A null displayName prints as "null", and a % inside
        // displayName is copied as is because it is an argument, not part of the format.
        return ErrorCodeUtils.create("ERROR_MAX_BY_DISPLAYNAME", String
            .format(ResManager.loadKDString("%1$s超过系统预制最大值“9999999999999”，请检查。", "InvBillErrorCode_67", "scmc-im-common", new Object[0]),
                displayName));
    }

    /**
     * 计划日历设置错误 - 每天都是休日。
     * 
     * @return
     */
    public ErrorCode getNO_WORK_DAY_IN_CALENDAR() {
        // No slots. The text reports a planning calendar in which every day is a rest day.
        return ErrorCodeUtils.create("NO_WORK_DAY_IN_CALENDAR",
            ResManager.loadKDString("计划日历设置错误 - 每天都是休日。", "InvBillErrorCode_68", "scmc-im-common", new Object[0]));
    }
    /**
     * 不允许从元数据预览直接打开物料即时库存查询页面(页面默认没有过滤条件,数据量很大时将造成系统宕机)。
     *
     * 
     * @return
     */
    public ErrorCode getIDEDESIGNER_OPEN_INVACCQUERY() {
        // No slots. The text reports that the material on-hand inventory query page was opened
        // straight from metadata preview, where it has no default filter.
        return ErrorCodeUtils.create("IDEDESIGNER_OPEN_INVACCQUERY",
            ResManager.loadKDString("不允许从元数据预览直接打开物料即时库存查询页面(页面默认没有过滤条件,数据量很大时将造成系统宕机)。", "InvBillErrorCode_69",
                "scmc-im-common", new Object[0]));
    }

}

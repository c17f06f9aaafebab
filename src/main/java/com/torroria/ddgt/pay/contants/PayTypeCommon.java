/*
 * Holds the two pay-type strings that the pay dialog maps to description labels.
 */
package com.torroria.ddgt.pay.contants;

public interface PayTypeCommon {

    String CZ_DGT = "CZ_DGT";//充值
    String YUN_FEI_DGT = "YUN_FEI_DGT";//运费
}

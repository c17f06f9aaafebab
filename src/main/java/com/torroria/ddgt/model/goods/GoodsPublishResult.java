/*
 * Answer to publishing goods. It adds nothing to ResponseInfo, so success means state equals "1".
 */
package com.torroria.ddgt.model.goods;

import com.torroria.ddgt.model.ResponseInfo;

public class GoodsPublishResult extends ResponseInfo {
}

/*
 * Answer to feedback. It adds nothing to ResponseInfo, so success means state equals "1".
 */
package com.torroria.ddgt.model.setting;

import com.torroria.ddgt.model.ResponseInfo;

public class FeedbackResult extends ResponseInfo {
}

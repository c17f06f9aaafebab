/*
 * Answer to registration. It adds nothing to ResponseInfo, so success means state equals "1".
 */
package com.torroria.ddgt.model.login;

import com.torroria.ddgt.model.ResponseInfo;

public class UserRegisterResult extends ResponseInfo {
}

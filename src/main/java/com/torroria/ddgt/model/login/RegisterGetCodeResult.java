/*
 * Adds no members to ResponseInfo, so everything it holds is inherited.
 */
package com.torroria.ddgt.model.login;

import com.torroria.ddgt.model.ResponseInfo;

public class RegisterGetCodeResult extends ResponseInfo {

}

/*
 * Empty class with no fields or methods, so instances carry no data.
 */
package com.torroria.ddgt.model.login;

public class ForgotCodeResult {

}

/*
 * Declares an empty class with no fields or methods, so instances carry no data.
 */
package com.torroria.ddgt.model.loan;

public class ApplyLoanResult {

}

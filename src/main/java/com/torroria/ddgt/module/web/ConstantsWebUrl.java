/*
 * Declares two fixed web page addresses as shared string constants.
 */
package com.torroria.ddgt.module.web;

public interface ConstantsWebUrl {
    // 行业资讯
    String INDUSTRY_NEWS = "http://www.sinopecgroup.com/group/";
    // 今日石化
    String TODAY_PETROCHEMICAL = "http://oil.usd-cny.com/";
}

package com.torroria.ddgt.api.service;

/**
 * 运费险 服务接口
 */
public interface WarrantyService {
}

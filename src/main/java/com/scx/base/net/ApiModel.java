package com.scx.base.net;

import com.torroria.ddgt.model.ResponseInfo;

/**
 * The backend's plain answer (state, message); the same shape as the app's ResponseInfo.
 */
public class ApiModel extends ResponseInfo {
}

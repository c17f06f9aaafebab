package com.torroria.ddgt.model.city;

import com.torroria.ddgt.db.BaseDb;

/**
 * The city of the user's last position.
 */
public class UserLocationModel extends BaseDb<UserLocationModel> {
}

package com.quatatra.etamine.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Ids of the goods the user put into the shopping cart during this session.
 */
public class ShoppingCarManager {

    private static final ShoppingCarManager INSTANCE = new ShoppingCarManager();

    public List<String> mGoodsList = new ArrayList<>();

    private ShoppingCarManager() {
    }

    public static ShoppingCarManager getInstance() {
        return INSTANCE;
    }
}

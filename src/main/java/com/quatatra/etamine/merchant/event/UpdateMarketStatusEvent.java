package com.quatatra.etamine.merchant.event;

/**
 * Posted after a sales order was confirmed or rejected, so the seller order counts reload.
 */
public class UpdateMarketStatusEvent {
}

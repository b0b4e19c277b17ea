/*
 * The commission a product page reports, either a percentage or a fixed amount.
 */
package com.rallelio.sdk.purchasepath;

public interface Commission {

    CommissionType getCommissionType();

    enum CommissionType {
        PERCENTAGE,
        FIXED
    }
}

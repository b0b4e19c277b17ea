package com.rallelio.sdk.purchasepath;

import androidx.annotation.Nullable;

/**
 * Gets a fetched purchase path, or the reason there is none.
 */
public interface PurchasePathListener {

    void onComplete(@Nullable PurchasePath purchasePath, @Nullable Throwable throwable);
}

package com.rallelio.sdk.boost;

import com.rallelio.sdk.internal.impression.BaseImpressionViewController;

/**
 * Describes the <code>View</code> side of the "MVP" pattern for {@link BoostImpressionView}
 */
interface BoostImpressionViewController extends BaseImpressionViewController {
}

/**
 * Treats every parameter in this package as non-null unless annotated otherwise.
 */
@ParametersAreNonnullByDefault
package com.rallelio.sdk.internal.browser;

import javax.annotation.ParametersAreNonnullByDefault;

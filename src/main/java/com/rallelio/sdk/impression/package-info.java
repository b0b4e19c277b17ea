/**
 * Makes parameters in this package non-null unless annotated otherwise.
 */
@ParametersAreNonnullByDefault
package com.rallelio.sdk.impression;

import javax.annotation.ParametersAreNonnullByDefault;

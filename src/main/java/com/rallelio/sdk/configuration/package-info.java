/**
 * Parameters in this package are treated as non-null unless annotated otherwise.
 */
@ParametersAreNonnullByDefault
package com.rallelio.sdk.configuration;

import javax.annotation.ParametersAreNonnullByDefault;

/*
 * This has no properties, so with ignoreUnknown any JSON object deserializes into it, discarding
 * every key.
 */
package com.quarilin.android.pojo.commands.wifi;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class EmptyResponse {
}

// Stand-in for the Baidu search SDK's MassTransitRouteResult: the stand-in plans driving routes only, so this
// result is never made.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class MassTransitRouteResult extends SearchResult {
}

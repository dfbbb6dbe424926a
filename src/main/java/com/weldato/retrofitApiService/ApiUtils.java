/*
 * Holds the server base URL, taken from the api.base.url system property when it is set.
 */
package com.weldato.retrofitApiService;

public class ApiUtils {

    public static String BASE_URL = System.getProperty("api.base.url", "https://www.api-host.example");
    /**
     * Computed once when the class loads, so later changes to BASE_URL do not update it.
     */
    public static String MAIN_URL = BASE_URL + ":9001/v1.0/api/";

}

/*
 * Chooses the analytics report endpoint by environment. REPORT is built from the dev base when the
 * class loads, and only changeEnvironment rebuilds it.
 */
package com.quatatra.qbloger.logger;

public class AnalyticsNetConst {
    private static String ENVIRONMENT = "dev";
    private static final String DEV = "https://dev-c.analytics.example/";
    private static final String QA = "https://qa-c.analytics.example/";
    private static final String MASTER = "https://c.analytics.example/";

    public static String REPORT = getBaseUrl()+"topics/app_endpoint_log";


    public static String getBaseUrl(){
        // The system property "qbloger.analytics.url" (a base URL ending in "/") overrides the environment.
        if (System.getProperty("qbloger.analytics.url") != null) return System.getProperty("qbloger.analytics.url");
        String baseUrl;
        switch (ENVIRONMENT){
            case "dev":
                baseUrl = DEV;
                break;
            case "qa":
                baseUrl = QA;
                break;
            case "master":
                baseUrl = MASTER;
                break;
            default:
                baseUrl = DEV;
                break;
        }
        return baseUrl;
    }

    public static void changeEnvironment(String environment){
        // Unknown names are ignored, so ENVIRONMENT only ever holds dev, qa or master. For
        // example, changeEnvironment("qa") sets REPORT to the QA base plus
        // topics/app_endpoint_log, but any copy of REPORT taken earlier keeps the old URL.
        if("dev".equals(environment) || "qa".equals(environment) || "master".equals(environment)){
            ENVIRONMENT = environment;
            REPORT = getBaseUrl()+"topics/app_endpoint_log";
        }
    }

}

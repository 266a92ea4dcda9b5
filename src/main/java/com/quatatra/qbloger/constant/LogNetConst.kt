/*
 * Keeps the active log environment, starting at qa, and turns it into the report address.
 * changeEnvironment passes only the three known names on to setENVIRONMENT, so any other value is
 * ignored and the environment stays as it was.
 */
package com.quatatra.qbloger.constant

class LogNetConst {

    companion object {

        private var ENVIRONMENT = "qa"
        private fun setENVIRONMENT(value: String){
            when(value){
                "dev"-> ENVIRONMENT = value
                "qa"-> ENVIRONMENT = value
                "master"-> ENVIRONMENT = value
                else -> ENVIRONMENT = "dev"
            }
        }

        const val DEV = "https://dev-c.logs.example/"
        const val QA = "https://qa-c.logs.example/"
        const val MASTER = "https://c.logs.example/"

        /**
         * The getter rebuilds the address from ENVIRONMENT on each read, so switching to master
         * shows up on the next read.
         */
        var REPORT: String = ""
        get() {
            return getBaseUrl() + "topics/qa-quanbu-mobile"
        }
        private fun getBaseUrl(): String{
            // The system property "qbloger.log.url" (a base URL ending in "/") overrides the environment.
            System.getProperty("qbloger.log.url")?.let { return it }
            when(ENVIRONMENT){
                "dev"-> return DEV
                "qa"-> return QA
                "master"-> return MASTER
                else -> return DEV
            }
        }

        fun changeEnvironment(en:String){
            if(en=="dev"||en=="qa"||en=="master") setENVIRONMENT(en)
        }
    }

}

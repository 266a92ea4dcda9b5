/*
 * An empty class whose type alone is what it conveys.
 */
package com.quatatra.etamine.mvp.data.event;

public class InquiryOrderRefresh {
        public InquiryOrderRefresh(){

        }

}

/*
 * An empty class with no fields, so only its type carries meaning.
 */
package com.quatatra.etamine.mvp.data.event;

public class ChangeAssistantStatusEvent {

    public ChangeAssistantStatusEvent (){
    }
}

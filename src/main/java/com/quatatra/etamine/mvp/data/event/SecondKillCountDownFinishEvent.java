/*
 * An empty class with no state; its type alone is the message.
 */
package com.quatatra.etamine.mvp.data.event;

public class SecondKillCountDownFinishEvent {
  public  SecondKillCountDownFinishEvent (){

  }
}

/*
 * Empty marker event with no data, a type distinct from RefreshEvent.
 */
package umhq.com.slgkpcevbty.entity.event;

public class RefshEvent {}

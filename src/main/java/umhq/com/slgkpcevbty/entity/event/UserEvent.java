/*
 * Marker event with no fields, whose only content is its type.
 */
package umhq.com.slgkpcevbty.entity.event;

public class UserEvent {}

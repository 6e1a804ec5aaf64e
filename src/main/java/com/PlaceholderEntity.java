/*
 * An empty Room entity: the class carries the annotation but declares no fields.
 */
package com;

import androidx.room.Entity;

@Entity
public class PlaceholderEntity {
}

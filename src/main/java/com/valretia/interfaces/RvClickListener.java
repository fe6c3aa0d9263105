/*
 * Single-method callback that receives the int position of a clicked item.
 */
package com.valretia.interfaces;

public interface RvClickListener {
    void onClick(int position);
}

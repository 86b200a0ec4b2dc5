/*
 * Ties each brand to its display string resource, icon resource and the lowercase name used for it
 * on the server.
 */
package com.teltalix.sneakerr.models

import com.teltalix.sneakerr.R

enum class Brands(val title: Int, val icon: Int, val serverName: String) {
    NIKE(R.string.nike, R.drawable.ic_nike, "nike"),
    ADIDAS(R.string.adidas, R.drawable.ic_adidas, "adidas"),
    /**
     * Unlike the enum constant, the server name uses a space rather than an underscore.
     */
    AIR_JORDAN(R.string.air_jordan, R.drawable.ic_jordan, "air jordan"),
    PUMA(R.string.puma, R.drawable.ic_puma, "puma"),
    ASICS(R.string.asics, R.drawable.ic_asics, "asics"),
    CONVERSE(R.string.converse, R.drawable.ic_converse, "converse"),
    REEBOK(R.string.reebok, R.drawable.ic_reebok, "reebok"),
    VANS(R.string.vans, R.drawable.ic_vans, "vans");
}

// Stand-in for the MSA OAID SDK's supplier listener type.
package com.bun.supplier;

public interface SupplierListener {
}

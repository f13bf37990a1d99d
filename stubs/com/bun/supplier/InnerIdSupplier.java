// Stand-in for the MSA OAID SDK's id supplier type (the tree's suppliers are native; nothing calls through this type).
package com.bun.supplier;

public interface InnerIdSupplier {
}

/*
 * Supplies the provider list that FileProviderInjector loads by name through reflection, so this
 * class name and the static no-argument buildProvider must stay as that injector expects. Each
 * braced block builds one ProviderStruct: an authority plus path items, where the tag picks a base
 * directory, the name is the root name and the path is resolved under that base.
 */
package com.tencent.qqlive.inject;

import java.util.ArrayList;
import java.util.List;

public class ProviderInfoBuilder {

    public static List buildProvider() {
        // Insertion order matters: inject handles the structs in this order and keeps only the
        // first one for each authority.
        List<ProviderStruct> providers = new ArrayList<>();
        {
            ProviderStruct struct = new ProviderStruct();
            // This authority appears again in the third block; this block is handled first, so its
            // items are the ones registered.
            struct.authority = "com.pelvania.yangshipin.app.androidp.fileprovider";
            {
                ProviderStruct.PathItem item = new ProviderStruct.PathItem();
                item.tag = "root-path";
                item.name = "name";
                // Path "." keeps the base itself, so this root-path item maps the root name to the
                // device root.
                item.path = ".";
                struct.pathItems.add(item);
                item = new ProviderStruct.PathItem();
                item.tag = "files-path";
                item.name = "files_path";
                item.path = ".";
                struct.pathItems.add(item);
                item = new ProviderStruct.PathItem();
                item.tag = "cache-path";
                item.name = "cache-path";
                item.path = ".";
                struct.pathItems.add(item);
                item = new ProviderStruct.PathItem();
                item.tag = "external-path";
                item.name = "external-path";
                item.path = ".";
                struct.pathItems.add(item);
                item = new ProviderStruct.PathItem();
                item.tag = "external-files-path";
                item.name = "external-files-path";
                item.path = ".";
                struct.pathItems.add(item);

                // Several external-files-path items share one base: this one maps image to
                // externalFilesDir/Download/image, while the items before and after it map two
                // other names to the base itself.
                item = new ProviderStruct.PathItem();
                item.tag = "external-files-path";
                item.name = "image";
                item.path = "Download/image";
                struct.pathItems.add(item);

                item = new ProviderStruct.PathItem();
                item.tag = "external-files-path";
                item.name = "share_files";
                item.path = ".";
                struct.pathItems.add(item);
                item = new ProviderStruct.PathItem();
                item.tag = "external-cache-path";
                item.name = "external-cache-path";
                item.path = ".";
                struct.pathItems.add(item);
            }

            providers.add(struct);
        }
        {
            ProviderStruct struct = new ProviderStruct();
            struct.authority = "com.squareup.leakcanary.fileprovider.com.cctv.yangshipin.app.androidp";
            {
                ProviderStruct.PathItem item = new ProviderStruct.PathItem();
                item.tag = "files-path";
                item.name = "leakcanary";
                // buildPath drops the trailing slash when it makes the File, which gives
                // filesDir/leakcanary.
                item.path = "leakcanary/";
                struct.pathItems.add(item);
                item = new ProviderStruct.PathItem();
                item.tag = "cache-path";
                item.name = "leakcanary_cache";
                item.path = "leakcanary/";
                struct.pathItems.add(item);
                item = new ProviderStruct.PathItem();
                item.tag = "external-path";
                item.name = "downloads";
                // external-path resolves against Environment.getExternalStorageDirectory(), so
                // this root points at its Download folder.
                item.path = "Download/";
                struct.pathItems.add(item);
            }

            providers.add(struct);
        }
        {
            ProviderStruct struct = new ProviderStruct();
            // This repeats the first block's authority, so inject skips this struct once that
            // authority is in the cache.
            struct.authority = "com.pelvania.yangshipin.app.androidp.fileprovider";
            {
                ProviderStruct.PathItem item = new ProviderStruct.PathItem();
                item.tag = "external-files-path";
                item.name = "share_files";
                item.path = ".";
                struct.pathItems.add(item);
                item = new ProviderStruct.PathItem();
                item.tag = "external-cache-path";
                item.name = "share_cache_files";
                item.path = ".";
                struct.pathItems.add(item);
            }

            providers.add(struct);
        }

        return providers;
    }
}

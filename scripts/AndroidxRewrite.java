/*
 * Rewrites compiled classes in place so references to old support library names point at AndroidX
 * ones. main walks the folder given as the first argument, and rewrite copies each class file
 * while replacing the MAP substrings in every Utf8 constant. Only files whose pool actually
 * changed are written back.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

/**
 * Build step: SmartRefreshLayout 2.x is compiled against the old support library (it relies on
 * Jetifier). This rewrites the android/support class names in the constant pools of the class
 * files under the given folder to their AndroidX classes.
 */
public class AndroidxRewrite {
    /**
     * Pairs are applied in order, each to the result of the previous ones, so a full class name
     * must come before a package prefix that covers it. For example,
     * "Landroid/support/v4/view/ViewPager;" becomes "Landroidx/viewpager/widget/ViewPager;", and
     * the later view/ prefix no longer matches; with the prefix first, the class would end up
     * under androidx/core/view/.
     */
    static final String[][] MAP = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
        {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
    };

    public static void main(String[] args) throws IOException {
        List<Path> files;
        // The whole list is collected before any file is written, so the walk's stream is already
        // closed while files are rewritten.
        try (Stream<Path> s = Files.walk(Paths.get(args[0]))) {
            files = s.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
        }
        for (Path p : files) {
            byte[] out = rewrite(Files.readAllBytes(p));
            if (out != null) Files.write(p, out);
        }
    }

    static byte[] rewrite(byte[] in) throws IOException {
        DataInputStream r = new DataInputStream(new ByteArrayInputStream(in));
        ByteArrayOutputStream buf = new ByteArrayOutputStream(in.length + 256);
        DataOutputStream w = new DataOutputStream(buf);
        // Magic number, minor version and major version are copied as read.
        w.writeInt(r.readInt());
        w.writeShort(r.readUnsignedShort());
        w.writeShort(r.readUnsignedShort());
        int count = r.readUnsignedShort();
        w.writeShort(count);
        boolean changed = false;
        // Pool indices run from 1 to count - 1, and a long or double entry takes two indices,
        // hence the extra i++ for tags 5 and 6.
        for (int i = 1; i < count; i++) {
            int tag = r.readUnsignedByte();
            w.writeByte(tag);
            switch (tag) {
                case 1:
                    String s = r.readUTF();
                    String t = s;
                    for (String[] m : MAP) t = t.replace(m[0], m[1]);
                    changed |= !t.equals(s);
                    // writeUTF writes the same two-byte length and modified UTF-8 as a class file
                    // Utf8 entry, and it throws if the rewritten string encodes to more than 65535
                    // bytes.
                    w.writeUTF(t);
                    break;
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18:
                    w.writeInt(r.readInt());
                    break;
                case 5: case 6:
                    w.writeLong(r.readLong());
                    i++;
                    break;
                case 7: case 8: case 16: case 19: case 20:
                    w.writeShort(r.readUnsignedShort());
                    break;
                case 15:
                    w.writeByte(r.readUnsignedByte());
                    w.writeShort(r.readUnsignedShort());
                    break;
                default:
                    throw new IOException("unknown constant pool tag " + tag);
            }
        }
        // Past the constant pool, names appear only as pool indices, so fields, methods and
        // attributes are copied byte for byte.
        if (!changed) return null;
        r.transferTo(w);
        w.flush();
        return buf.toByteArray();
    }
}

// Stand-in for Fabric Loader: entrypoints, mixins merged with ASM, the mod's language.
package net.fabricmc.loader;

import com.google.gson.*;
import java.io.*;
import java.util.*;
import net.minecraft.class_2561;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;
import org.objectweb.asm.tree.*;

import static org.objectweb.asm.Opcodes.*;

public final class FabricLoader extends ClassLoader {
    private final Map<String, ClassNode> mixinsByTarget = new HashMap<>();
    private final JsonObject mod = json("fabric.mod.json");

    public FabricLoader() {
        super(FabricLoader.class.getClassLoader());
        // Fills the text language table from en_us.json. The real loader reads no language files,
        // because the game loads them.
        json("assets/" + mod.get("id").getAsString() + "/lang/en_us.json").entrySet().forEach(entry -> class_2561.LANGUAGE.put(entry.getKey(), entry.getValue().getAsString()));
        for (JsonElement config : mod.getAsJsonArray("mixins")) {
            JsonObject mixins = json(config.getAsString());
            for (JsonElement name : mixins.getAsJsonArray("mixins")) {
                ClassNode mixin = node(mixins.get("package").getAsString() + "." + name.getAsString());
                for (Object target : (List<?>) mixin.invisibleAnnotations.get(0).values.get(1)) {
                    mixinsByTarget.put(((Type) target).getClassName(), mixin);
                }
            }
        }
    }

    public <T> List<T> getEntrypoints(String key, Class<T> type) throws ReflectiveOperationException {
        List<T> entrypoints = new ArrayList<>();
        for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray(key)) {
            entrypoints.add(type.cast(loadClass(name.getAsString()).getDeclaredConstructor().newInstance()));
        }
        return entrypoints;
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            // Only mixin targets are defined here, and every other class comes from the parent
            // loader unchanged.
            if (loaded == null && mixinsByTarget.containsKey(name)) {
                byte[] bytes = merge(node(name), mixinsByTarget.get(name));
                loaded = defineClass(name, bytes, 0, bytes.length);
            }
            return loaded != null ? loaded : super.loadClass(name, resolve);
        }
    }

    private JsonObject json(String resource) {
        return JsonParser.parseReader(new InputStreamReader(getParent().getResourceAsStream(resource))).getAsJsonObject();
    }

    private static ClassNode node(String className) {
        ClassNode node = new ClassNode();
        try {
            new ClassReader(className).accept(node, 0);
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
        return node;
    }

    /** The handlers are copied with the mixin's name changed to the target's, so `this` keeps its type. */
    private static byte[] merge(ClassNode target, ClassNode mixin) {
        ClassNode handlers = new ClassNode();
        mixin.accept(new ClassRemapper(handlers, new SimpleRemapper(mixin.name, target.name)));
        for (MethodNode handler : handlers.methods) {
            List<Object> inject = handler.visibleAnnotations == null ? List.of() : handler.visibleAnnotations.get(0).values;
            int at = inject.indexOf("at") + 1;
            // Only @Inject handlers at TAIL are applied. Any other handler is never copied in,
            // unlike Mixin, which supports many injection points.
            if (at == 0 || !((AnnotationNode) ((List<?>) inject.get(at)).get(0)).values.contains("TAIL")) {
                continue;
            }
            List<?> methods = (List<?>) inject.get(inject.indexOf("method") + 1);
            target.methods.add(handler);
            for (MethodNode method : target.methods) {
                for (AbstractInsnNode instruction : method.instructions.toArray()) {
                    // A call is inserted before every RETURN of a named method, whereas Mixin's
                    // TAIL injects only before the last one.
                    if (instruction.getOpcode() == RETURN && methods.contains(method.name)) {
                        MethodNode call = new MethodNode();
                        String callbackInfo = "org/spongepowered/asm/mixin/injection/callback/CallbackInfo";
                        call.visitVarInsn(ALOAD, 0);
                        call.visitTypeInsn(NEW, callbackInfo);
                        call.visitInsn(DUP);
                        call.visitLdcInsn(method.name);
                        call.visitInsn(ICONST_0);
                        call.visitMethodInsn(INVOKESPECIAL, callbackInfo, "<init>", "(Ljava/lang/String;Z)V", false);
                        call.visitMethodInsn(INVOKESPECIAL, target.name, handler.name, handler.desc, false);
                        method.instructions.insertBefore(instruction, call.instructions);
                    }
                }
            }
        }
        ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS);
        target.accept(writer);
        return writer.toByteArray();
    }
}

/*
 * Configures a Ktor HttpRequestBuilder as a POST with a fixed content type and body, then returns
 * Unit. The constructor stores the content type, the body and an int kind. invoke switches on
 * kind, but only kind 3 differs: it declares the body as String, while every other kind, including
 * unknown values, declares JsonObject. Within each branch the body decides the rest. A null body
 * becomes NullBody with the declared type, an OutgoingContent is attached with no type info, and
 * anything else is attached with the declared type.
 */
package unnamed;

import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.http.ContentType;
import io.ktor.http.HttpMessagePropertiesKt;
import io.ktor.http.HttpMethod;
import io.ktor.http.content.NullBody;
import io.ktor.http.content.OutgoingContent;
import io.ktor.util.reflect.TypeInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;

import kotlinx.serialization.json.JsonObject;

/**
 * Used as a one-argument function whose argument must be the HttpRequestBuilder to fill; invoking
 * it with any other object fails at the cast.
 */
public final class BodyRequestConfigurer implements Function1 {
   /**
    * Selects the declared body type: 3 means String, and any other value means JsonObject.
    */
   public final int kind;
   /**
    * Applied to every request regardless of kind or body.
    */
   public final ContentType contentType;
   /**
    * May be null, an OutgoingContent, or any other object; each case takes a different branch
    * below.
    */
   public final Object body;

   public BodyRequestConfigurer(ContentType contentType, Object body, int kind) {
      this.kind = kind;
      this.contentType = contentType;
      this.body = body;
   }

   @Override
   public final Object invoke(Object arg) {
      int kind = this.kind;
      Unit result = Unit.INSTANCE;
      Object body = this.body;
      ContentType type = this.contentType;
      HttpRequestBuilder builder;
      switch (kind) {
         case 0:
            builder = (HttpRequestBuilder)arg;
            // getClass() here only forces a NullPointerException for a null builder, before any
            // property is set.
            builder.getClass();
            // The method is POST in every branch, even when there is no body.
            builder.setMethod(HttpMethod.Post);
            HttpMessagePropertiesKt.contentType(builder, type);
            // A null body is replaced with NullBody so the builder still holds a non-null body
            // object, while the type info keeps the declared JsonObject type.
            if (body == null) {
               builder.setBody((Object)NullBody.INSTANCE);
               KClass bodyClass = ReflectionSupport.factory.getOrCreateKotlinClass(JsonObject.class);
               KType bodyType;
               // If building the full KType throws, the catch falls back to null so that TypeInfo
               // is still created from the KClass alone.
               try {
                  bodyType = ReflectionSupport.typeOf(JsonObject.class);
               } catch (Throwable e) {
                  bodyType = null;
               }

               builder.setBodyType(new TypeInfo(bodyClass, bodyType));
            } else if (body instanceof OutgoingContent) {
               builder.setBody(body);
               builder.setBodyType((TypeInfo)null);
            } else {
               // Any other body is attached with JsonObject as its declared type, which Ktor uses
               // to decide how to serialize it.
               builder.setBody(body);
               KClass bodyClass = ReflectionSupport.factory.getOrCreateKotlinClass(JsonObject.class);
               KType bodyType;
               try {
                  bodyType = ReflectionSupport.typeOf(JsonObject.class);
               } catch (Throwable e) {
                  bodyType = null;
               }

               builder.setBodyType(new TypeInfo(bodyClass, bodyType));
            }
            break;
         case 1:
            builder = (HttpRequestBuilder)arg;
            builder.getClass();
            builder.setMethod(HttpMethod.Post);
            HttpMessagePropertiesKt.contentType(builder, type);
            if (body == null) {
               builder.setBody((Object)NullBody.INSTANCE);
               KClass bodyClass = ReflectionSupport.factory.getOrCreateKotlinClass(JsonObject.class);
               KType bodyType;
               try {
                  bodyType = ReflectionSupport.typeOf(JsonObject.class);
               } catch (Throwable e) {
                  bodyType = null;
               }

               builder.setBodyType(new TypeInfo(bodyClass, bodyType));
            } else if (body instanceof OutgoingContent) {
               builder.setBody(body);
               builder.setBodyType((TypeInfo)null);
            } else {
               builder.setBody(body);
               KClass bodyClass = ReflectionSupport.factory.getOrCreateKotlinClass(JsonObject.class);
               KType bodyType;
               try {
                  bodyType = ReflectionSupport.typeOf(JsonObject.class);
               } catch (Throwable e) {
                  bodyType = null;
               }

               builder.setBodyType(new TypeInfo(bodyClass, bodyType));
            }
            break;
         case 2:
            builder = (HttpRequestBuilder)arg;
            builder.getClass();
            builder.setMethod(HttpMethod.Post);
            HttpMessagePropertiesKt.contentType(builder, type);
            if (body == null) {
               builder.setBody((Object)NullBody.INSTANCE);
               KClass bodyClass = ReflectionSupport.factory.getOrCreateKotlinClass(JsonObject.class);
               KType bodyType;
               try {
                  bodyType = ReflectionSupport.typeOf(JsonObject.class);
               } catch (Throwable e) {
                  bodyType = null;
               }

               builder.setBodyType(new TypeInfo(bodyClass, bodyType));
            } else if (body instanceof OutgoingContent) {
               builder.setBody(body);
               builder.setBodyType((TypeInfo)null);
            } else {
               builder.setBody(body);
               KClass bodyClass = ReflectionSupport.factory.getOrCreateKotlinClass(JsonObject.class);
               KType bodyType;
               try {
                  bodyType = ReflectionSupport.typeOf(JsonObject.class);
               } catch (Throwable e) {
                  bodyType = null;
               }

               builder.setBodyType(new TypeInfo(bodyClass, bodyType));
            }
            break;
         case 3:
            builder = (HttpRequestBuilder)arg;
            builder.getClass();
            builder.setMethod(HttpMethod.Post);
            HttpMessagePropertiesKt.contentType(builder, type);
            if (body == null) {
               builder.setBody((Object)NullBody.INSTANCE);
               // Kind 3 is the only branch that declares String instead of JsonObject, both for a
               // null body and for a plain object body; the OutgoingContent path is unchanged.
               KClass bodyClass = ReflectionSupport.factory.getOrCreateKotlinClass(String.class);
               KType bodyType;
               try {
                  bodyType = ReflectionSupport.typeOf(String.class);
               } catch (Throwable e) {
                  bodyType = null;
               }

               builder.setBodyType(new TypeInfo(bodyClass, bodyType));
            } else if (body instanceof OutgoingContent) {
               builder.setBody(body);
               builder.setBodyType((TypeInfo)null);
            } else {
               builder.setBody(body);
               KClass bodyClass = ReflectionSupport.factory.getOrCreateKotlinClass(String.class);
               KType bodyType;
               try {
                  bodyType = ReflectionSupport.typeOf(String.class);
               } catch (Throwable e) {
                  bodyType = null;
               }

               builder.setBodyType(new TypeInfo(bodyClass, bodyType));
            }
            break;
         case 4:
            builder = (HttpRequestBuilder)arg;
            builder.getClass();
            builder.setMethod(HttpMethod.Post);
            HttpMessagePropertiesKt.contentType(builder, type);
            if (body == null) {
               builder.setBody((Object)NullBody.INSTANCE);
               KClass bodyClass = ReflectionSupport.factory.getOrCreateKotlinClass(JsonObject.class);
               KType bodyType;
               try {
                  bodyType = ReflectionSupport.typeOf(JsonObject.class);
               } catch (Throwable e) {
                  bodyType = null;
               }

               builder.setBodyType(new TypeInfo(bodyClass, bodyType));
            } else if (body instanceof OutgoingContent) {
               builder.setBody(body);
               builder.setBodyType((TypeInfo)null);
            } else {
               builder.setBody(body);
               KClass bodyClass = ReflectionSupport.factory.getOrCreateKotlinClass(JsonObject.class);
               KType bodyType;
               try {
                  bodyType = ReflectionSupport.typeOf(JsonObject.class);
               } catch (Throwable e) {
                  bodyType = null;
               }

               builder.setBodyType(new TypeInfo(bodyClass, bodyType));
            }
            break;
         // Unknown kinds, including negative ones, get the same JsonObject handling as kinds 0 to
         // 2 and 4.
         default:
            builder = (HttpRequestBuilder)arg;
            builder.getClass();
            builder.setMethod(HttpMethod.Post);
            HttpMessagePropertiesKt.contentType(builder, type);
            if (body == null) {
               builder.setBody((Object)NullBody.INSTANCE);
               KClass bodyClass = ReflectionSupport.factory.getOrCreateKotlinClass(JsonObject.class);
               KType bodyType;
               try {
                  bodyType = ReflectionSupport.typeOf(JsonObject.class);
               } catch (Throwable e) {
                  bodyType = null;
               }

               builder.setBodyType(new TypeInfo(bodyClass, bodyType));
            } else if (body instanceof OutgoingContent) {
               builder.setBody(body);
               builder.setBodyType((TypeInfo)null);
            } else {
               builder.setBody(body);
               KClass bodyClass = ReflectionSupport.factory.getOrCreateKotlinClass(JsonObject.class);
               KType bodyType;
               try {
                  bodyType = ReflectionSupport.typeOf(JsonObject.class);
               } catch (Throwable e) {
                  bodyType = null;
               }

               builder.setBodyType(new TypeInfo(bodyClass, bodyType));
            }
      }

      // Unit is returned in every case; the whole effect is on the builder that was passed in.
      return result;
   }
}

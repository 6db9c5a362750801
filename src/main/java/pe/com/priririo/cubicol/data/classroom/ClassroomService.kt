/*
 * A Retrofit interface of suspend POST calls. All but sendAnswer send a map of nullable strings as
 * the request body and return the reply parsed into an entity. sendAnswer is multipart, sending
 * fields as named parts and files as a list of parts. download returns the raw body instead of an
 * entity.
 */
package pe.com.priririo.cubicol.data.classroom

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import pe.com.priririo.cubicol.domain.entity.classroom.ClassroomEntity
import pe.com.priririo.cubicol.domain.entity.classroom.ExerciseDetailEntity
import pe.com.priririo.cubicol.domain.entity.classroom.ListEntity
import pe.com.priririo.cubicol.domain.entity.classroom.TeacherProfileEntity
import pe.com.priririo.cubicol.domain.entity.editHomework.EditHomeworkMainEntity
import pe.com.priririo.cubicol.domain.entity.makeHomework.MakeHomeworkPrinEntity
import pe.com.priririo.cubicol.domain.entity.showHomework.ShowHomeworkMainEntity
import pe.com.priririo.cubicol.model.CategoryView
import pe.com.priririo.cubicol.model.ExerciseView
import pe.com.priririo.cubicol.model.ForumCommentView
import onlineclass.OnlineClassPrinResponse
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Streaming

/** The school server's calls of the virtual classroom and homework. */
interface ClassroomService {
    /**
     * Paths are relative to the Retrofit base URL; a leading slash would resolve them from the
     * host root instead.
     */
    @POST("classroom/courses")
    suspend fun courses(@Body fields: Map<String, String?>): ClassroomEntity

    /**
     * Lists come wrapped in ListEntity, so callers check status and read datos, which may be null.
     */
    @POST("classroom/sessions")
    suspend fun sessions(@Body fields: Map<String, String?>): ListEntity<CategoryView>

    @POST("classroom/exercises")
    suspend fun exercises(@Body fields: Map<String, String?>): ListEntity<ExerciseView>

    @POST("classroom/exercise")
    suspend fun exercise(@Body fields: Map<String, String?>): ExerciseDetailEntity

    @POST("forum/comments")
    suspend fun forum(@Body fields: Map<String, String?>): ListEntity<ForumCommentView>

    /**
     * Posting a comment returns a list of comments, like forum.
     */
    @POST("forum/post")
    suspend fun postForum(@Body fields: Map<String, String?>): ListEntity<ForumCommentView>

    @POST("classroom/teacher")
    suspend fun teacher(@Body fields: Map<String, String?>): TeacherProfileEntity

    @POST("classroom/online-class")
    suspend fun onlineClass(@Body fields: Map<String, String?>): OnlineClassPrinResponse

    @Multipart
    @POST("homework/answer")
    suspend fun sendAnswer(
        @PartMap fields: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part files: List<MultipartBody.Part>
    ): MakeHomeworkPrinEntity

    @POST("homework/show")
    suspend fun showHomework(@Body fields: Map<String, String?>): ShowHomeworkMainEntity

    @POST("homework/edit")
    suspend fun editHomework(@Body fields: Map<String, String?>): EditHomeworkMainEntity

    @Streaming
    @POST("homework/download")
    suspend fun download(@Body fields: Map<String, String?>): ResponseBody
}

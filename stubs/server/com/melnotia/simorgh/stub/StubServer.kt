package com.melnotia.simorgh.stub

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import com.squareup.moshi.Moshi
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartReader
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.net.InetAddress
import java.security.SecureRandom
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.Base64
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

/*
 * Stub backend server: a test stand-in for the app's REST backend, which cannot be had here.
 *
 * One in-process HTTP server (OkHttp's mockwebserver with a Dispatcher) on a free localhost port that
 * serves the identity, aggregator, inspection and communication paths the app calls under one origin.
 * It keeps its records in memory and computes every answer from them: it issues and checks SMS codes,
 * signs HS256 access tokens with the claims the app reads, rotates and revokes refresh tokens, stores
 * profiles, tickets, vehicles, driver inspections, answers and images, and applies the OData options
 * the app sends. Protected paths answer 401 without a valid Bearer token. Tests use start(), url(),
 * shutdown(), lastSmsCode(), addUser(), expireAccessTokens() and the public record lists; `main`
 * starts it alone, prints its URL and logs each SMS code.
 */

private fun newId() = UUID.randomUUID().toString()
private fun now(): Instant = Instant.now().truncatedTo(ChronoUnit.SECONDS)

data class User(
    val id: String, var phoneNumber: String, var userName: String?, var password: String?,
    var nationalCode: String?, var firstName: String?, var lastName: String?, var smartCardNumber: String?,
    var isDriver: Boolean, var isTechnicalManager: Boolean = false, var dateOfBirth: String? = null,
    var email: String? = null, var lastLoginTime: String? = null, var previousSuccessfulLoginTime: String? = null,
    var pictureMimeType: String? = null, var picture: String? = null, var pictureId: String? = null,
    val personId: String = newId(),
) {
    val fullName get() = listOfNotNull(firstName, lastName).joinToString(" ")
}

data class Session(val id: String, val userId: String, var token: String, val userIP: String, val createdTime: String, var revoked: Boolean = false)
data class SmsCode(val phoneNumber: String, val code: String, val token: String, val expiresAt: Instant, var used: Boolean = false)
data class Ticket(
    val id: String, val userId: String, val ticketNumber: Int, val ticketType: String, val ticketSubject: String,
    val ticketContent: String, var ticketStatus: String, val createdTime: String, var ticketInitialFeedback: String? = null,
)
data class FleetCard(val smartCardNumber: String, val plaqueOne: Int, val plaqueTwo: String, val plaqueThree: Int, val plaqueSerial: Int, val plaqueNo: Int? = null) {
    val fullPlaque get() = "$plaqueOne $plaqueTwo $plaqueThree - $plaqueSerial"
}
data class Vehicle(val id: String, val userId: String, val card: FleetCard, var activityType: String, var isActive: Boolean = true)
data class Company(val id: String, val name: String, val legalCompanyId: String, val legalCompanyName: String, val cityId: String, val cityName: String)
data class Loader(val id: String, val name: String, val code: String, val activityType: String)
data class EnumInfo(val enumName: String, val numeralValue: Int, val name: String, val display: String)
data class Setting(val service: String, val name: String, val title: String, var value: String, val fieldType: Int = 1, val id: String = newId())
data class Disclaimer(val id: String, val version: Int, val content: String, val enableDateTime: String, val disapprovePreviousVersions: Boolean)
data class Signature(val id: String, val userId: String, val disclaimerId: String, val signedTime: String)
data class ApkVersion(val appType: Int, val versionNumber: Int, val versionName: String, val isRequired: Boolean, val isActive: Boolean = true)
data class FaqQuestion(val id: String, val orderNumber: Int, val questionText: String, val answer: String)
data class FaqGroup(val id: String, val title: String, val questions: List<FaqQuestion>)
data class ChecklistQuestion(
    val code: Int, val name: String, val description: String?, val parentCode: Int? = null,
    val isImageAllowed: Boolean = false, val isImageRequired: Boolean = false, val minimumImageCount: Int = 0,
    val maximumImageCount: Int = 0, val imageFrameType: String? = null, val imageFrameTypeComment: String? = null,
    val isDangerousGoodsChecklist: Boolean = false, val isNullable: Boolean = false,
)
data class Inspection(
    val id: String, val userId: String, val inspectionNumber: String, val vehicle: Vehicle, val company: Company,
    val loader: Loader, val createdTime: String, val expirationDateTime: String, var statusCode: Int,
    val isDangerousGoods: Boolean, val isAllowedQuickAnswer: Boolean, var sentToSabafDateTime: String? = null,
    var trackingCode: String? = null, var sabafStatusCode: Int? = null, var latitude: Double? = null, var longitude: Double? = null,
)
data class ChecklistItem(
    val id: String, val inspectionId: String, val question: ChecklistQuestion, val parentId: String?, val sabafId: String,
    var driverIsHealthy: Boolean? = null, var driverDescription: String? = null, var driverAnswerId: String? = null,
)
data class Answer(val id: String, val checklistId: String, val isHealthy: Boolean?, val description: String?, val time: String)
class StoredFile(val fileName: String, val contentType: String, val bytes: ByteArray, val userId: String)
data class Image(
    val id: String, val checklistId: String, val fileName: String, val description: String?, val latitude: Double?,
    val longitude: Double?, val createdTime: String, val createdById: String, var isDeleted: Boolean = false, var lastModifiedTime: String? = null,
)

class HttpError(val status: Int, message: String, val errors: Map<String, List<String>>? = null) : RuntimeException(message)

class StubServer {
    private val server = MockWebServer()
    private val json = Moshi.Builder().build().adapter(Any::class.java).serializeNulls()
    private val jwt = Jwt(json)
    private val random = SecureRandom()

    // The records it holds; tests read (and may add to) them.
    val users = CopyOnWriteArrayList<User>()
    val sessions = CopyOnWriteArrayList<Session>()
    val smsCodes = CopyOnWriteArrayList<SmsCode>()
    val tickets = CopyOnWriteArrayList<Ticket>()
    val fleetCards = CopyOnWriteArrayList<FleetCard>()
    val vehicles = CopyOnWriteArrayList<Vehicle>()
    val companies = CopyOnWriteArrayList<Company>()
    val loaders = CopyOnWriteArrayList<Loader>()
    val enumInfos = CopyOnWriteArrayList<EnumInfo>()
    val settings = CopyOnWriteArrayList<Setting>()
    val disclaimers = CopyOnWriteArrayList<Disclaimer>()
    val signatures = CopyOnWriteArrayList<Signature>()
    val apkVersions = CopyOnWriteArrayList<ApkVersion>()
    val faqGroups = CopyOnWriteArrayList<FaqGroup>()
    val checklistQuestions = CopyOnWriteArrayList<ChecklistQuestion>()
    val inspections = CopyOnWriteArrayList<Inspection>()
    val checklistItems = CopyOnWriteArrayList<ChecklistItem>()
    val answers = CopyOnWriteArrayList<Answer>()
    val files = CopyOnWriteArrayList<StoredFile>()
    val images = CopyOnWriteArrayList<Image>()
    private val issuedTokenIds = CopyOnWriteArrayList<String>()
    private val expiredTokenIds = CopyOnWriteArrayList<String>()

    /** Lifetime of the access tokens it signs, in seconds. */
    var accessTokenLifetimeSeconds = 3600

    // Each instance starts from the same fixed seed records, including one demo user, and keeps
    // all records in memory only, so nothing survives shutdown() or carries over to another
    // instance.
    init { seed() }

    fun start(): StubServer = apply {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = handle(request)
        }
        server.start(InetAddress.getByName("localhost"), 0)
        baseUrl = server.url("/").toString()
    }

    // Read once at start: MockWebServer.url() waits for shutdown(), which waits for the requests in flight.
    private lateinit var baseUrl: String

    /** The base URL, ending in "/", that both of the app's Retrofit builders take. */
    fun url(): String = baseUrl

    fun shutdown() = server.shutdown()

    fun lastSmsCode(phoneNumber: String): String? = smsCodes.lastOrNull { it.phoneNumber == phoneNumber }?.code

    fun addUser(userName: String, password: String, phoneNumber: String = "", firstName: String? = null, lastName: String? = null, isDriver: Boolean = true): User =
        User(newId(), phoneNumber, userName, password, null, firstName, lastName, null, isDriver).also { users += it }

    /** Every access token signed so far stops being accepted; refresh tokens stay valid. */
    fun expireAccessTokens() { expiredTokenIds += issuedTokenIds }

    // ---------------------------------------------------------------- dispatch

    private class Route(val method: String, template: String, val open: Boolean, val run: (Call) -> MockResponse) {
        val regex = Regex(template.split('/').joinToString("/") { if (it.startsWith("{")) "([^/]+)" else Regex.escape(it) }, RegexOption.IGNORE_CASE)
    }

    inner class Call(val request: RecordedRequest, val url: HttpUrl, val path: String, val args: List<String>, val user: User?) {
        val me get() = user!!
        private val text by lazy { request.body.readUtf8() }

        @Suppress("UNCHECKED_CAST")
        fun body(): Map<String, Any?> = parse() as? Map<String, Any?> ?: throw HttpError(400, "A JSON object is expected.")

        @Suppress("UNCHECKED_CAST")
        fun bodyList(): List<Map<String, Any?>> = (parse() as? List<*>)?.filterIsInstance<Map<String, Any?>>() ?: throw HttpError(400, "A JSON array is expected.")

        private fun parse(): Any? = try { json.fromJson(text) } catch (e: JsonEncodingException) { throw HttpError(400, "The request body is not valid JSON.") }

        /** The values of a query parameter, matched without case, split at commas. */
        fun query(name: String): List<String> = url.queryParameterNames.filter { it.equals(name, ignoreCase = true) }
            .flatMap { url.queryParameterValues(it) }.filterNotNull().flatMap { it.split(',') }.map { it.trim() }.filter { it.isNotEmpty() }

        fun odata(rows: List<Map<String, Any?>>): MockResponse =
            ok(OData.query(url, "${url.scheme}://${url.host}:${url.port}/${path.substringBeforeLast('/')}/\$metadata#${path.substringAfterLast('/')}", rows))
    }

    private fun Map<String, Any?>.text(key: String): String? = this[key]?.let { if (it is Double && it % 1.0 == 0.0) it.toLong().toString() else it.toString() }
    private fun Map<String, Any?>.need(key: String): String = text(key)?.takeIf { it.isNotBlank() }
        ?: throw HttpError(400, "The $key field is required.", mapOf(key to listOf("The $key field is required.")))
    private fun Map<String, Any?>.int(key: String): Int = need(key).toIntOrNull() ?: throw HttpError(400, "The $key field must be a number.")
    private fun Map<String, Any?>.double(key: String): Double? = (this[key] as? Number)?.toDouble()

    private fun ok(value: Any? = null): MockResponse = respond(200, value)

    private fun respond(status: Int, value: Any?): MockResponse = MockResponse().setResponseCode(status).apply {
        if (value != null) setHeader("Content-Type", "application/json; charset=utf-8").setBody(json.toJson(value))
    }

    private fun problem(status: Int, detail: String, path: String, errors: Map<String, List<String>>? = null): MockResponse =
        respond(status, linkedMapOf(
            "type" to "https://tools.ietf.org/html/rfc9110#section-15", "status" to status, "detail" to detail, "instance" to "/$path",
            "title" to mapOf(400 to "Bad Request", 401 to "Unauthorized", 404 to "Not Found", 405 to "Method Not Allowed").getOrDefault(status, "Internal Server Error"),
            "errors" to errors, "extensions" to mapOf("traceId" to newId()),
        ))

    @Synchronized
    private fun handle(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return problem(400, "Bad request line.", "")
        val path = url.pathSegments.filter { it.isNotEmpty() }.joinToString("/")
        val candidates = routes.filter { it.regex.matches(path) }
        val route = candidates.firstOrNull { it.method == request.method } ?: return problem(if (candidates.isEmpty()) 404 else 405, "No ${request.method} /$path here.", path)
        val user = authenticate(request)
        if (!route.open && user == null) return problem(401, "A valid Bearer access token is required.", path)
            .setHeader("WWW-Authenticate", "Bearer error=\"invalid_token\"")
        return try {
            route.run(Call(request, url, path, route.regex.matchEntire(path)!!.groupValues.drop(1), user))
        } catch (e: HttpError) {
            problem(e.status, e.message ?: "", path, e.errors)
        } catch (e: ODataException) {
            problem(400, e.message ?: "", path)
        } catch (e: JsonDataException) {
            problem(400, e.message ?: "", path)
        } catch (e: Exception) {
            e.printStackTrace()
            problem(500, e.toString(), path)
        }
    }

    private val routes = listOf(
        // identity
        Route("POST", "identity/api/OAuth/VerifyPhoneNumber", true, ::verifyPhoneNumber),
        Route("POST", "identity/api/oauth/LoginBySms", true, ::loginBySms),
        Route("POST", "identity/api/OAuth/Login", true, ::loginByUserName),
        Route("POST", "identity/api/OAuth/RefreshToken", true, ::refreshToken),
        Route("DELETE", "identity/api/OAuth/RevokeToken/{id}", false, ::revokeToken),
        Route("GET", "identity/odata/MyUserRefreshTokenDto", false) { c -> c.odata(sessions.filter { it.userId == c.me.id && !it.revoked }.map(::sessionRow)) },
        Route("GET", "identity/api/disclaimer/latest", false, ::latestDisclaimerAnswer),
        Route("POST", "identity/api/disclaimer/sign", false, ::signDisclaimer),
        Route("GET", "identity/api/disclaimer/report/latest", false, ::disclaimerReport),
        Route("GET", "identity/api/Setting/Public", true) { c -> ok(settingRows("identity", c.query("names"))) },
        Route("GET", "identity/api/APK/Versions/{appType}", true, ::apkVersions),
        // aggregator
        Route("GET", "aggregator/api/Identity/CurrentUser", false) { c -> ok(profile(c.me)) },
        Route("PUT", "aggregator/api/Identity/UpdateCurrentUserProfile", false, ::updateProfile),
        Route("PUT", "aggregator/api/person/changeMyPersonToDriver", false) { c ->
            if (c.me.smartCardNumber == null) throw HttpError(400, "A driver needs a smart card number.")
            c.me.isDriver = true; ok()
        },
        Route("POST", "aggregator/api/Driver/Signup", true, ::signUp),
        Route("POST", "aggregator/api/Vehicle/CreateOrUpdate", false, ::createOrUpdateVehicle),
        // inspection
        Route("GET", "inspection/api/person/ProfilePicture", false) { c -> ok(c.me.picture?.let { "data:${c.me.pictureMimeType};base64,$it" } ?: "") },
        Route("PUT", "inspection/api/person/ProfilePicture/Update", false, ::updateProfilePicture),
        Route("GET", "inspection/odata/MyTicketDto", false) { c -> c.odata(tickets.filter { it.userId == c.me.id }.map(::ticketRow)) },
        Route("POST", "inspection/api/Ticket/Create", false, ::createTicket),
        Route("GET", "inspection/odata/MyVehicleDto", false) { c -> c.odata(vehicles.filter { it.userId == c.me.id }.map(::vehicleRow)) },
        Route("DELETE", "inspection/api/vehicle/remove/{id}", false, ::removeVehicle),
        Route("GET", "inspection/odata/AllCompaniesDto", false) { c -> c.odata(companies.map { companyRow(it, c.me) }) },
        Route("GET", "inspection/odata/VehicleLoaderDto", false) { c -> c.odata(loaders.map(::loaderRow)) },
        Route("GET", "inspection/api/Common/GetEnumInfo", false) { c -> ok(enumRows(c.query("enumName").firstOrNull() ?: throw HttpError(400, "The enumName field is required."))) },
        Route("GET", "inspection/api/setting/general", false) { c -> ok(settingRows("inspection", c.query("Names"))) },
        // communication
        Route("GET", "communication/api/FAQ/All", true, ::faq),
    ) + inspectionRoutes()

    // ---------------------------------------------------------------- identity

    private fun setting(name: String) = settings.first { it.name == name }.value

    private fun sendSms(phoneNumber: String): Map<String, Any?> {
        val seconds = setting("SmsVerificationTokenExpireTime").toInt()
        val sms = SmsCode(phoneNumber, (10000 + random.nextInt(90000)).toString(), newId(), Instant.now().plusSeconds(seconds.toLong()))
        smsCodes += sms
        // No SMS is sent. The code is only printed to standard output, and tests read it back
        // through lastSmsCode(); a code stays usable until it is used or its expiry from
        // SmsVerificationTokenExpireTime passes.
        println("[stub server] SMS code for $phoneNumber: ${sms.code}")
        return mapOf("phoneNumber" to phoneNumber, "isNewUser" to false, "token" to sms.token, "remainingTimeInSeconds" to seconds)
    }

    private fun verifyPhoneNumber(c: Call): MockResponse {
        val phone = c.body().need("phoneNumber")
        if (users.none { it.phoneNumber == phone }) return ok(mapOf("phoneNumber" to phone, "isNewUser" to true, "token" to null, "remainingTimeInSeconds" to null))
        return ok(sendSms(phone))
    }

    private fun loginBySms(c: Call): MockResponse {
        val body = c.body()
        val phone = body.need("phoneNumber")
        val token = body.need("phoneConfirmationToken")
        val code = body.need("smsVerificationCode")
        val sms = smsCodes.lastOrNull { it.phoneNumber == phone && it.token == token && !it.used }
        if (sms == null || sms.code != code) throw HttpError(400, "The SMS code is not valid.")
        if (sms.expiresAt.isBefore(Instant.now())) throw HttpError(400, "The SMS code has expired.")
        sms.used = true
        val user = users.first { it.phoneNumber == phone }
        return ok(login(user, c))
    }

    private fun loginByUserName(c: Call): MockResponse {
        val body = c.body()
        val userName = body.need("userName")
        val password = body.need("password")
        val user = users.find { it.userName == userName && it.password == password } ?: throw HttpError(400, "The user name or password is incorrect.")
        return ok(login(user, c))
    }

    private fun login(user: User, c: Call): Map<String, Any?> {
        user.previousSuccessfulLoginTime = user.lastLoginTime
        user.lastLoginTime = now().toString()
        val ip = c.request.getHeader("X-Forwarded-For") ?: InetAddress.getByName(c.url.host).hostAddress
        val session = Session(newId(), user.id, refreshTokenText(), ip, now().toString()).also { sessions += it }
        return tokens(user, session)
    }

    private fun refreshTokenText() = ByteArray(32).also { random.nextBytes(it) }.let { Base64.getUrlEncoder().withoutPadding().encodeToString(it) }

    private fun tokens(user: User, session: Session): Map<String, Any?> {
        val tokenId = newId().also { issuedTokenIds += it }
        val issued = Instant.now().epochSecond
        val accessToken = jwt.sign(linkedMapOf(
            "nameid" to user.id, "unique_name" to (user.userName ?: user.phoneNumber), "full_name" to user.fullName,
            "is_driver" to user.isDriver, "is_technicalManager" to user.isTechnicalManager, "is_admin" to false,
            "refreshToken_id" to session.id, "jti" to tokenId, "iat" to issued, "exp" to issued + accessTokenLifetimeSeconds,
            "iss" to url(), "aud" to "simorgh-drivers",
        ))
        return mapOf("accessToken" to accessToken, "refreshToken" to session.token, "tokenType" to "Bearer", "expiresIn" to accessTokenLifetimeSeconds)
    }

    private fun authenticate(request: RecordedRequest): User? {
        val header = request.getHeader("Authorization")?.takeIf { it.startsWith("Bearer ") } ?: return null
        val claims = jwt.verify(header.removePrefix("Bearer ").trim()) ?: return null
        if (((claims["exp"] as? Number)?.toLong() ?: 0) <= Instant.now().epochSecond || claims["jti"] in expiredTokenIds) return null
        if (sessions.none { it.id == claims["refreshToken_id"] && !it.revoked }) return null
        return users.find { it.id == claims["nameid"] }
    }

    private fun refreshToken(c: Call): MockResponse {
        val token = c.body().need("refreshToken")
        val session = sessions.find { it.token == token && !it.revoked } ?: throw HttpError(400, "The refresh token is not valid.")
        session.token = refreshTokenText()
        return ok(tokens(users.first { it.id == session.userId }, session))
    }

    private fun revokeToken(c: Call): MockResponse {
        val session = sessions.find { it.id == c.args[0] && it.userId == c.me.id && !it.revoked } ?: throw HttpError(404, "No such session.")
        session.revoked = true
        return ok()
    }

    private fun sessionRow(s: Session) = linkedMapOf("id" to s.id, "userIP" to s.userIP, "createdTime" to s.createdTime)

    private fun latestDisclaimer(): Disclaimer? = disclaimers.filter { !Instant.parse(it.enableDateTime).isAfter(Instant.now()) }.maxByOrNull { it.version }

    private fun hasValidDisclaimer(user: User): Boolean {
        val latest = latestDisclaimer() ?: return true
        val signed = signatures.filter { it.userId == user.id }.map { it.disclaimerId }
        return latest.id in signed || (!latest.disapprovePreviousVersions && signed.isNotEmpty())
    }

    private fun latestDisclaimerAnswer(c: Call): MockResponse {
        val d = latestDisclaimer() ?: throw HttpError(404, "There is no disclaimer.")
        return ok(linkedMapOf(
            "id" to d.id, "version" to d.version, "content" to d.content, "enableDateTime" to d.enableDateTime,
            "disapprovePreviousVersions" to d.disapprovePreviousVersions, "isUsed" to signatures.any { it.userId == c.me.id && it.disclaimerId == d.id },
        ))
    }

    private fun signDisclaimer(c: Call): MockResponse {
        val id = c.body().need("disclaimerId")
        if (latestDisclaimer()?.id != id) throw HttpError(400, "Only the latest disclaimer can be signed.")
        val signature = signatures.find { it.userId == c.me.id && it.disclaimerId == id }
            ?: Signature(newId(), c.me.id, id, now().toString()).also { signatures += it }
        return ok(mapOf("id" to signature.id))
    }

    private fun disclaimerReport(c: Call): MockResponse {
        if ((c.query("reportType").firstOrNull() ?: "0") != "0") throw HttpError(400, "Only report type 0 (PDF) is available.")
        val d = latestDisclaimer() ?: throw HttpError(404, "There is no disclaimer.")
        val lines = listOf("Disclaimer version ${d.version} (${d.enableDateTime})", "") + d.content.split('\n').flatMap { it.chunked(90) }
        return MockResponse().setHeader("Content-Type", "application/pdf")
            .setHeader("Content-Disposition", "attachment; filename=\"Disclaimer_v${d.version}.pdf\"")
            .setBody(Buffer().write(pdf(lines.take(45))))
    }

    /** A one-page PDF of [lines] in Helvetica; characters outside Latin-1 print as '?'. */
    private fun pdf(lines: List<String>): ByteArray {
        val text = lines.mapIndexed { i, line ->
            val safe = line.map { if (it.code in 32..255) it else '?' }.joinToString("").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")
            "BT /F1 11 Tf 50 ${790 - 16 * i} Td ($safe) Tj ET"
        }.joinToString("\n")
        val objects = listOf(
            "<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>", "<< /Length ${text.length} >>\nstream\n$text\nendstream",
        )
        val out = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, o -> out.length.also { out.append("${i + 1} 0 obj\n$o\nendobj\n") } }
        val xref = out.length
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { out.append("%010d 00000 n \n".format(it)) }
        out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return out.toString().toByteArray(Charsets.ISO_8859_1)
    }

    private fun settingRows(service: String, names: List<String>) = settings.filter { it.service == service && (names.isEmpty() || it.name in names) }
        .map { linkedMapOf("id" to it.id, "name" to it.name, "title" to it.title, "value" to it.value, "fieldType" to it.fieldType) }

    private fun apkVersions(c: Call): MockResponse {
        val active = apkVersions.filter { it.appType.toString() == c.args[0] && it.isActive }
        fun row(v: ApkVersion?) = v?.let { mapOf("versionName" to it.versionName, "versionNumber" to it.versionNumber.toString()) }
        return ok(mapOf(
            "latestIsRequiredandActiveVersion" to row(active.filter { it.isRequired }.maxByOrNull { it.versionNumber }),
            "latestActiveVersion" to row(active.maxByOrNull { it.versionNumber }),
        ))
    }

    // ---------------------------------------------------------------- aggregator

    private fun profile(u: User) = linkedMapOf(
        "id" to u.id, "userName" to u.userName, "phoneNumber" to u.phoneNumber, "email" to u.email, "isActive" to true,
        "firstName" to u.firstName, "lastName" to u.lastName, "userPersonName" to u.fullName, "licenseNumber" to (u.smartCardNumber ?: ""),
        "smartCardNumber" to u.smartCardNumber, "dateOfBirth" to u.dateOfBirth, "userPersonIsDriver" to u.isDriver,
        "hasValidDisclaimer" to hasValidDisclaimer(u), "lastLoginTime" to u.lastLoginTime, "previousSuccessfulLoginTime" to u.previousSuccessfulLoginTime,
        "changePasswordDateTime" to null, "serverCurrentDateTime" to now().toString(), "technicalManagerCertificateExpirationDate" to null,
    )

    private fun updateProfile(c: Call): MockResponse {
        val body = c.body()
        val u = c.me
        val phone = body.need("phoneNumber")
        if (users.any { it.phoneNumber == phone && it.id != u.id }) throw HttpError(400, "This phone number belongs to another user.")
        u.phoneNumber = phone
        u.firstName = body.need("firstName")
        u.lastName = body.need("lastName")
        u.smartCardNumber = body.text("smartCardNumber")
        u.dateOfBirth = body.text("dateOfBirth")
        return ok(mapOf(
            "succeeded" to true, "errorMessage" to null,
            "person" to mapOf("firstName" to u.firstName, "lastName" to u.lastName, "nationalCode" to u.nationalCode, "fullName" to u.fullName, "personId" to u.personId, "beneficiaryId" to null),
            "user" to mapOf("phoneNumber" to u.phoneNumber, "id" to u.id, "userName" to u.userName, "email" to u.email),
        ))
    }

    private fun signUp(c: Call): MockResponse {
        val body = c.body()
        val phone = body.need("phoneNumber")
        val nationalCode = body.need("nationalCode")
        val smartCard = body.need("smartCardNumber")
        if (users.any { it.phoneNumber == phone }) throw HttpError(400, "This phone number is already registered.")
        if (users.any { it.nationalCode == nationalCode }) throw HttpError(400, "This national code is already registered.")
        users += User(newId(), phone, nationalCode, null, nationalCode, null, null, smartCard, isDriver = true)
        return ok(sendSms(phone))
    }

    private fun enumValue(enumName: String, numeral: Int) = enumInfos.find { it.enumName == enumName && it.numeralValue == numeral }
        ?: throw HttpError(400, "$numeral is not a $enumName value.")

    private fun enumDisplay(enumName: String, name: String?) = enumInfos.find { it.enumName == enumName && it.name == name }?.display

    private fun enumRows(enumName: String) = enumInfos.filter { it.enumName.equals(enumName, ignoreCase = true) }
        .ifEmpty { throw HttpError(400, "There is no enum named $enumName.") }
        .map { linkedMapOf("numeralValue" to it.numeralValue, "name" to it.name, "display" to it.display) }

    private fun createOrUpdateVehicle(c: Call): MockResponse {
        val body = c.body()
        val activityType = enumValue("VehicleLoaderActivityType", body.int("activityType")).name
        val smartCard = body.need("smartCardNumber")
        val card = fleetCards.find { it.smartCardNumber == smartCard } ?: throw HttpError(400, "No vehicle holds the smart card $smartCard.")
        val vehicle = vehicles.find { it.userId == c.me.id && it.card == card }?.apply { this.activityType = activityType; isActive = true }
            ?: Vehicle(newId(), c.me.id, card, activityType).also { vehicles += it }
        val loader = lastInspection(vehicle)?.loader
        return ok(mapOf("succeeded" to true, "errorMessage" to null, "vehicle" to linkedMapOf(
            "vehicleId" to vehicle.id, "smartCardNumber" to card.smartCardNumber, "activityType" to vehicle.activityType,
            "vehicleLoaderId" to loader?.id, "vehicleLoaderName" to loader?.name, "vehicleLoaderCode" to loader?.code,
            "plaqueOne" to card.plaqueOne, "plaqueTwo" to card.plaqueTwo, "plaqueThree" to card.plaqueThree, "plaqueSerial" to card.plaqueSerial, "plaqueNo" to card.plaqueNo,
        )))
    }

    // ---------------------------------------------------------------- inspection service: profile, tickets, vehicles, lists

    private fun updateProfilePicture(c: Call): MockResponse {
        val body = c.body()
        val mimeType = body.need("mimeType")
        val picture = body.need("profilePicture").substringAfter(',')
        if (runCatching { Base64.getMimeDecoder().decode(picture) }.getOrNull()?.isNotEmpty() != true) throw HttpError(400, "The picture is not valid base64.")
        c.me.pictureMimeType = mimeType
        c.me.picture = picture
        c.me.pictureId = newId()
        return ok(mapOf("id" to c.me.pictureId))
    }

    private fun ticketRow(t: Ticket) = linkedMapOf(
        "id" to t.id, "ticketNumber" to t.ticketNumber.toString(), "ticketStatus" to t.ticketStatus, "ticketStatusName" to enumDisplay("TicketStatus", t.ticketStatus),
        "createdTime" to t.createdTime, "ticketType" to t.ticketType, "ticketTypeName" to enumDisplay("TicketType", t.ticketType),
        "ticketSubject" to t.ticketSubject, "ticketContent" to t.ticketContent, "ticketInitialFeedback" to t.ticketInitialFeedback,
    )

    private fun createTicket(c: Call): MockResponse {
        val body = c.body()
        val type = enumValue("TicketType", body.int("ticketType")).name
        val ticket = Ticket(newId(), c.me.id, 1001 + tickets.size, type, body.need("ticketSubject"), body.need("ticketContent"), "New", now().toString())
        tickets += ticket
        return ok(mapOf("ticketNumber" to ticket.ticketNumber, "id" to ticket.id))
    }

    private fun lastInspection(v: Vehicle) = inspections.filter { it.vehicle.id == v.id }.maxByOrNull { it.createdTime }

    private fun vehicleRow(v: Vehicle) = lastInspection(v)?.loader.let { loader ->
        linkedMapOf(
            "id" to v.id, "vehicleId" to v.id, "smartCardNumber" to v.card.smartCardNumber, "isActive" to v.isActive, "activityType" to v.activityType,
            "fullPlaque" to v.card.fullPlaque, "plaqueOne" to v.card.plaqueOne.toString(), "plaqueTwo" to v.card.plaqueTwo,
            "plaqueThree" to v.card.plaqueThree.toString(), "plaqueSerial" to v.card.plaqueSerial.toString(), "plaqueNo" to v.card.plaqueNo?.toString(),
            "lastUsedVehicleLoaderId" to loader?.id, "lastUsedVehicleLoaderName" to loader?.name,
        )
    }

    private fun removeVehicle(c: Call): MockResponse {
        val vehicle = vehicles.find { it.id == c.args[0] && it.userId == c.me.id } ?: throw HttpError(404, "No such vehicle.")
        vehicles.remove(vehicle)
        return ok()
    }

    /** The current user's company is the one of their latest inspection. */
    private fun companyRow(company: Company, user: User) = linkedMapOf(
        "id" to company.id, "name" to company.name, "legalCompanyId" to company.legalCompanyId, "legalCompanyName" to company.legalCompanyName,
        "isCurrentUserCompany" to (inspections.filter { it.userId == user.id }.maxByOrNull { it.createdTime }?.company?.id == company.id),
    )

    private fun loaderRow(l: Loader) = linkedMapOf("id" to l.id, "name" to l.name, "code" to l.code, "activityType" to l.activityType)

    private fun faq(c: Call): MockResponse {
        val ids = c.query("id")
        return ok(faqGroups.filter { ids.isEmpty() || it.id in ids }.map { g ->
            linkedMapOf("id" to g.id, "title" to g.title, "questions" to g.questions.map {
                linkedMapOf("id" to it.id, "orderNumber" to it.orderNumber, "questionText" to it.questionText, "answer" to it.answer)
            })
        })
    }

    // ---------------------------------------------------------------- driver inspections

    private fun inspectionRoutes(): List<Route> = listOf(
        Route("POST", "Inspection/api/DriverInspection/Create", false, ::createInspection),
        Route("PUT", "Inspection/api/DriverInspection/RejectByTechnicalManager/{id}", false) { c -> openInspection(c, c.args[0]).statusCode = 7; ok() },
        Route("PUT", "Inspection/api/DriverInspection/FinalizeAndSendToSabaf", false, ::sendToSabaf),
        Route("GET", "Inspection/api/DriverInspection/MissingItems/{id}", false) { c ->
            ok(checklistItems.filter { it.inspectionId == ownInspection(c, c.args[0]).id && isMissing(it) }.map(::checklistRow))
        },
        Route("PUT", "Inspection/api/DriverInspectionChecklist/Answer", false, ::answer),
        Route("POST", "Inspection/api/DriverInspectionChecklistImage/Upload", false, ::uploadFile),
        Route("POST", "Inspection/api/DriverInspectionChecklistImage/Create", false, ::createImage),
        Route("DELETE", "Inspection/api/DriverInspectionChecklistImage/Delete/{id}", false, ::deleteImage),
        Route("GET", "Inspection/api/DriverInspectionChecklistImage/DownloadById/{id}", false, ::downloadImage),
        Route("GET", "Inspection/api/TechnicalInspectionChecklistManagerImage/DownloadById/{id}", false, ::downloadImage),
        Route("GET", "Inspection/api/TechnicalInspectionChecklistInquiryImage/DownloadById/{id}", false, ::downloadImage),
        Route("GET", "Inspection/odata/MyDriverInspectionDto", false) { c -> c.odata(inspections.filter { it.userId == c.me.id }.map(::inspectionRow)) },
        Route("GET", "Inspection/odata/MyDriverInspectionChecklistDto", false) { c ->
            val own = inspections.filter { it.userId == c.me.id }.map { it.id }
            c.odata(checklistItems.filter { it.inspectionId in own }.map(::checklistRow))
        },
        Route("GET", "Inspection/odata/DriverInspectionChecklistImageDto", false) { c ->
            c.odata(images.filter { !it.isDeleted && inspectionOf(it.checklistId).userId == c.me.id }.map(::imageRow))
        },
    )

    private fun status(code: Int) = enumInfos.first { it.enumName == "DriverInspectionStatus" && it.numeralValue == code }

    private fun ownInspection(c: Call, id: String?) = inspections.find { it.id == id && it.userId == c.me.id } ?: throw HttpError(404, "No such inspection.")

    /** The caller's inspection that is still in progress, the only kind that may change. */
    private fun openInspection(c: Call, id: String?) = ownInspection(c, id).also {
        if (it.statusCode != 1) throw HttpError(400, "The inspection is ${status(it.statusCode).display}; only one in progress can change.")
    }

    private fun inspectionOf(checklistId: String) = checklistItems.first { it.id == checklistId }.let { item -> inspections.first { it.id == item.inspectionId } }

    private fun openItem(c: Call, checklistId: String?): ChecklistItem =
        checklistItems.find { it.id == checklistId }?.also { openInspection(c, it.inspectionId) } ?: throw HttpError(404, "No such checklist item.")

    private fun liveImages(item: ChecklistItem) = images.filter { it.checklistId == item.id && !it.isDeleted }

    /** An item still keeps the inspection from being sent: unanswered and not nullable, or short of required photos. */
    private fun isMissing(item: ChecklistItem) = (item.driverIsHealthy == null && !item.question.isNullable) ||
        (item.question.isImageRequired && liveImages(item).size < item.question.minimumImageCount)

    private fun isEligibleToSend(i: Inspection) = i.statusCode == 1 && checklistItems.none { it.inspectionId == i.id && isMissing(it) }

    private fun inspectionRow(i: Inspection) = linkedMapOf(
        "id" to i.id, "inspectionNumber" to i.inspectionNumber, "trackingCode" to i.trackingCode, "createdTime" to i.createdTime,
        "status" to status(i.statusCode).name, "statusCode" to i.statusCode, "statusName" to status(i.statusCode).display, "isEligibleToSend" to isEligibleToSend(i),
        "expirationDateTime" to i.expirationDateTime, "driverInspectionExpirationDateTime" to i.expirationDateTime, "sentToSabafDateTime" to i.sentToSabafDateTime,
        "sabafStatusCode" to i.sabafStatusCode, "sabafStatus" to enumInfos.find { it.enumName == "SabafStatus" && it.numeralValue == i.sabafStatusCode }?.name,
        "sabafStatusName" to enumInfos.find { it.enumName == "SabafStatus" && it.numeralValue == i.sabafStatusCode }?.display,
        "companyName" to i.company.name, "companyCityName" to i.company.cityName, "cityId" to i.company.cityId, "loaderName" to i.loader.name,
        "loaderActivityTypeName" to enumDisplay("VehicleLoaderActivityType", i.loader.activityType), "vehicleId" to i.vehicle.id,
        "vehicleSmartCardNumber" to i.vehicle.card.smartCardNumber, "vehicleFullPlaque" to i.vehicle.card.fullPlaque,
        "vehiclePlaqueOne" to i.vehicle.card.plaqueOne.toString(), "vehiclePlaqueTwo" to i.vehicle.card.plaqueTwo, "vehiclePlaqueThree" to i.vehicle.card.plaqueThree.toString(),
        "vehiclePlaqueSerial" to i.vehicle.card.plaqueSerial.toString(), "vehiclePlaqueNo" to i.vehicle.card.plaqueNo?.toString(),
        "driverFullName" to users.find { it.id == i.userId }?.fullName, "technicalManagerCertificateExpirationDate" to null,
        "isDangerousGoods" to i.isDangerousGoods, "isAllowedQuickAnswer" to i.isAllowedQuickAnswer,
    )

    private fun checklistRow(item: ChecklistItem) = item.question.let { q ->
        linkedMapOf(
            "id" to item.id, "driverInspectionId" to item.inspectionId, "parentDriverInspectionChecklistId" to item.parentId, "code" to q.code,
            "name" to q.name, "description" to q.description, "isImageAllowed" to q.isImageAllowed, "isImageRequired" to q.isImageRequired,
            "minimumImageCount" to q.minimumImageCount, "maximumImageCount" to q.maximumImageCount, "imageFrameType" to q.imageFrameType,
            "imageFrameTypeComment" to q.imageFrameTypeComment, "isDangerousGoodsChecklist" to q.isDangerousGoodsChecklist, "isNullable" to q.isNullable,
            "sabafId" to item.sabafId, "sabafAnswerId" to null, "driverAnswerId" to item.driverAnswerId, "driverIsHealthy" to item.driverIsHealthy,
            "driverDescription" to item.driverDescription,
        )
    }

    private fun imageRow(image: Image) = linkedMapOf(
        "id" to image.id, "technicalInspectionChecklistId" to image.checklistId, "fileName" to image.fileName,
        "imageLink" to "${url()}Inspection/api/DriverInspectionChecklistImage/DownloadById/${image.id}", "sabafCode" to null,
        "description" to image.description, "latitude" to image.latitude, "longitude" to image.longitude, "createdTime" to image.createdTime,
        "createdById" to image.createdById, "isDeleted" to image.isDeleted, "lastModifiedTime" to image.lastModifiedTime,
    )

    private fun createInspection(c: Call): MockResponse {
        val body = c.body()
        val vehicle = vehicles.find { it.id == body.need("vehicleId") && it.userId == c.me.id } ?: throw HttpError(400, "No such vehicle among yours.")
        val company = companies.find { it.id == body.need("companyId") } ?: throw HttpError(400, "No such company.")
        val loader = loaders.find { it.id == body.need("loaderId") } ?: throw HttpError(400, "No such loader.")
        if (loader.activityType != vehicle.activityType) throw HttpError(400, "The loader does not serve the vehicle's activity type.")
        val created = now()
        val dangerous = vehicle.activityType == "DangerousGoods"
        val inspection = Inspection(
            newId(), c.me.id, (100001 + inspections.size).toString(), vehicle, company, loader, created.toString(),
            created.plus(setting("DriverInspectionValidityInDays").toLong(), ChronoUnit.DAYS).toString(), 1, dangerous,
            setting("DriverInspectionQuickAnswerAllowed").toBoolean(),
        )
        inspections += inspection
        val byCode = mutableMapOf<Int, ChecklistItem>()
        checklistQuestions.filter { dangerous || !it.isDangerousGoodsChecklist }.sortedBy { it.code }.forEach { q ->
            byCode[q.code] = ChecklistItem(newId(), inspection.id, q, q.parentCode?.let { byCode[it]?.id }, "SBF-${q.code}").also { checklistItems += it }
        }
        return ok(mapOf("driverInspectionId" to inspection.id, "succeeded" to true, "errorMessage" to null))
    }

    private fun sendToSabaf(c: Call): MockResponse {
        val body = c.body()
        val inspection = openInspection(c, body.need("driverInspectionId"))
        if (!isEligibleToSend(inspection)) throw HttpError(400, "Answer every required item and add its photos before sending.")
        inspection.latitude = body.double("latitude")
        inspection.longitude = body.double("longitude")
        inspection.statusCode = 4
        inspection.sentToSabafDateTime = now().toString()
        // The tracking code and the status code 1 are made up on the spot. The stub then leaves
        // the inspection at status 4 for good, since nothing here ever moves it on.
        inspection.trackingCode = (1_000_000_000L + random.nextInt(1_000_000_000)).toString()
        inspection.sabafStatusCode = 1
        return ok()
    }

    private fun answer(c: Call): MockResponse {
        val list = c.bodyList().ifEmpty { throw HttpError(400, "No answers were sent.") }
        val items = list.map { openItem(c, it.need("checkListId")) to it }
        items.forEach { (item, a) ->
            val isHealthy = a["isHealthy"] as? Boolean
            val record = Answer(newId(), item.id, isHealthy, a.text("description"), now().toString()).also { answers += it }
            item.driverIsHealthy = isHealthy
            item.driverDescription = record.description
            item.driverAnswerId = record.id
        }
        val inspection = inspections.first { it.id == items.last().first.inspectionId }
        return ok(mapOf("isEligibleToSend" to isEligibleToSend(inspection), "id" to inspection.id))
    }

    private fun uploadFile(c: Call): MockResponse {
        val boundary = c.request.getHeader("Content-Type")?.toMediaTypeOrNull()?.parameter("boundary") ?: throw HttpError(400, "A multipart body is expected.")
        val max = setting("DriverInspectionFileMaxAllowedSizeInBytes").toLong()
        MultipartReader(c.request.body, boundary).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: break
                val fileName = part.headers["Content-Disposition"]?.let { Regex("filename=\"?([^\";]+)").find(it)?.groupValues?.get(1) } ?: continue
                val bytes = part.body.readByteArray()
                if (bytes.size > max) throw HttpError(400, "The file is larger than $max bytes.")
                files.removeIf { it.userId == c.me.id && it.fileName == fileName }
                files += StoredFile(fileName, part.headers["Content-Type"] ?: "application/octet-stream", bytes, c.me.id)
                return ok(mapOf("fileName" to fileName))
            }
        }
        throw HttpError(400, "No file part was sent.")
    }

    private fun createImage(c: Call): MockResponse {
        val body = c.body()
        val item = openItem(c, body.need("checklistId"))
        val fileName = body.need("fileName")
        if (files.none { it.userId == c.me.id && it.fileName == fileName }) throw HttpError(400, "No uploaded file is named $fileName.")
        if (!item.question.isImageAllowed) throw HttpError(400, "This item takes no photos.")
        if (liveImages(item).size >= item.question.maximumImageCount) throw HttpError(400, "This item takes at most ${item.question.maximumImageCount} photos.")
        val image = Image(newId(), item.id, fileName, body.text("description"), body.double("latitude"), body.double("longitude"), now().toString(), c.me.id)
        images += image
        return ok(mapOf("isEligibleToSend" to isEligibleToSend(inspectionOf(item.id)), "id" to image.id))
    }

    private fun deleteImage(c: Call): MockResponse {
        val image = images.find { it.id == c.args[0] && !it.isDeleted } ?: throw HttpError(404, "No such image.")
        openItem(c, image.checklistId)
        image.isDeleted = true
        image.lastModifiedTime = now().toString()
        return ok(mapOf("isEligibleToSend" to isEligibleToSend(inspectionOf(image.checklistId))))
    }

    private fun downloadImage(c: Call): MockResponse {
        val image = images.find { it.id == c.args[0] && inspectionOf(it.checklistId).userId == c.me.id } ?: throw HttpError(404, "No such image.")
        val file = files.first { it.userId == image.createdById && it.fileName == image.fileName }
        return MockResponse().setHeader("Content-Type", file.contentType).setBody(Buffer().write(file.bytes))
    }

    // ---------------------------------------------------------------- seed data

    private fun seed() {
        val year = Instant.parse("2024-01-01T00:00:00Z").toString()
        settings += Setting("identity", "SmsVerificationTokenExpireTime", "SMS code lifetime in seconds", "120")
        settings += Setting("inspection", "DriverInspectionFileMaxAllowedSizeInBytes", "Largest inspection image in bytes", "1048576")
        settings += Setting("inspection", "DriverInspectionValidityInDays", "Days an inspection stays valid", "30")
        settings += Setting("inspection", "DriverInspectionQuickAnswerAllowed", "Drivers may answer all items at once", "true", fieldType = 2)
        fun enum(name: String, vararg values: Pair<String, String>) = values.forEachIndexed { i, (n, d) -> enumInfos += EnumInfo(name, i + 1, n, d) }
        enum("DriverInspectionStatus", "InProgress" to "در حال تکمیل", "ReadyToSend" to "آماده ارسال", "SendInProgress" to "در حال ارسال",
            "SentSuccessfully" to "ارسال شده", "FailedToSend" to "خطا در ارسال", "SentWithError" to "دریافت خطا از سباف", "Cancelled" to "لغو شده")
        enum("TicketStatus", "New" to "جدید", "UnderReview" to "در حال بررسی", "Completed" to "به پایان رسیده", "Cancelled" to "لغو شده")
        enum("TicketType", "Technical" to "فنی", "Account" to "حساب کاربری", "Other" to "سایر")
        enum("VehicleLoaderActivityType", "Freight" to "باری", "Passenger" to "مسافری", "DangerousGoods" to "مواد خطرناک")
        enum("SabafStatus", "Accepted" to "پذیرفته شده", "Rejected" to "رد شده")
        companies += Company(newId(), "Simorgh Freight", newId(), "Simorgh Transport Co.", newId(), "Tehran")
        companies += Company(newId(), "Alborz Passenger Lines", newId(), "Alborz Travel Co.", newId(), "Karaj")
        companies += Company(newId(), "Pars Hazmat Carriers", newId(), "Pars Logistics Co.", newId(), "Shiraz")
        listOf("Freight" to "Flatbed truck", "Freight" to "Box truck", "Passenger" to "Coach", "Passenger" to "Minibus", "DangerousGoods" to "Fuel tanker")
            .forEachIndexed { i, (type, name) -> loaders += Loader(newId(), name, "L${101 + i}", type) }
        fleetCards += FleetCard("1234567", 12, "ع", 345, 11)
        fleetCards += FleetCard("2345678", 45, "ب", 678, 22)
        fleetCards += FleetCard("3456789", 78, "ج", 912, 33)
        disclaimers += Disclaimer(newId(), 1, "I confirm that the answers and photos I send for my vehicle's inspection are true and were taken at the vehicle.\n" +
            "I accept that a false answer voids the inspection.", year, disapprovePreviousVersions = true)
        apkVersions += ApkVersion(2, 1, "1.0", isRequired = true)
        faqGroups += FaqGroup("683eeb969c5b606aeb415f9a", "Drivers", listOf(
            FaqQuestion(newId(), 1, "How do I start an inspection?", "Open the current inspections tab, press the add button and choose your vehicle, company and loader."),
            FaqQuestion(newId(), 2, "Why can't I send my inspection?", "Every required item needs an answer and its photos; the missing items list shows what is left."),
            FaqQuestion(newId(), 3, "How do I add a vehicle?", "Open My vehicles, press add and enter the vehicle's smart card number and activity type."),
        ))
        checklistQuestions += listOf(
            ChecklistQuestion(1, "Tyres", "Tread depth and pressure of every tyre", isImageAllowed = true, isImageRequired = true, minimumImageCount = 1, maximumImageCount = 4, imageFrameType = "Tire", imageFrameTypeComment = "Photograph each tyre's tread"),
            ChecklistQuestion(2, "Front view", "Lights, mirrors and windscreen seen from the front", isImageAllowed = true, isImageRequired = true, minimumImageCount = 1, maximumImageCount = 2, imageFrameType = "VehicleFrontView"),
            ChecklistQuestion(3, "Brakes", "Service and parking brakes"),
            ChecklistQuestion(4, "Service brake", "Brake pedal travel and response", parentCode = 3),
            ChecklistQuestion(5, "Parking brake", "Holds the vehicle on a slope", parentCode = 3),
            ChecklistQuestion(6, "Safety kit", "Fire extinguisher, warning triangle and first-aid kit", isImageAllowed = true, maximumImageCount = 2, isNullable = true),
            ChecklistQuestion(7, "Hazard placards", "Dangerous goods placards and tank seals", isImageAllowed = true, isImageRequired = true, minimumImageCount = 1, maximumImageCount = 2, isDangerousGoodsChecklist = true),
        )
        users += User(newId(), "09120000000", "demo", "demo1234", "0012345679", "Demo", "Driver", "9876543", isDriver = true)
    }
}

/** Starts the stub server alone on a free localhost port and prints its base URL; SMS codes are printed as they are issued. */
fun main() {
    val server = StubServer().start()
    println("[stub server] Stub backend server for Simorgh Drivers listening on ${server.url()}")
    println("[stub server] Demo account: phone 09120000000, user name demo, password demo1234")
    Thread.currentThread().join()
}
